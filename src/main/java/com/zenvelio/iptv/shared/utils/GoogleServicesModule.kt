/*
 * Registers GoogleServicesFactory as a Koin single, so one GoogleServicesManager instance is
 * shared.
 */
package com.zenvelio.iptv.shared.utils

import org.koin.dsl.module

val GoogleServicesModule = module {
    single(definition = GoogleServicesFactory)
}
