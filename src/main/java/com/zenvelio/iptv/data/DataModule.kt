/*
 * Koin module for the data layer; AppModule.instance registers its definitions.
 */
package com.zenvelio.iptv.data

import org.koin.dsl.module

import unnamed.AppModule

val dataModule = module {
    AppModule.instance(this)
}
