/*
 * Empty open class with no state or behaviour; subclasses inherit nothing from it.
 */
package com.zenvelio.iptv.data.remote.responses

open class ServerBase
