/*
 * Starts Koin with the app's definitions and resolves every distinct definition by its primary
 * type and qualifier, so a definition whose dependencies can't be built fails the test with Koin's
 * resolution error.
 */
package com.zenvelio.iptv

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KoinDefinitionsTest {

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionResolves() {
        val koin = KoinStarter.start(RuntimeEnvironment.getApplication())
        // A definition bound to extra types is registered under several keys, so distinct keeps
        // each one to a single resolution.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        // This stops the test from passing on an empty registry.
        assertTrue(definitions.size > 10)
        definitions.forEach { koin.get<Any>(it.primaryType, it.qualifier) }
    }
}
