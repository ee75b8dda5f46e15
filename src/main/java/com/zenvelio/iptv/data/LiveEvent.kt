/*
 * A MediatorLiveData that wraps each registered observer in a OneShotObserver. The wrappers are
 * kept in an insertion-ordered set, so every wrapper can be flagged pending before a value is
 * dispatched. All overrides run on the main thread.
 */
package com.zenvelio.iptv.data

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import java.util.LinkedHashSet

import unnamed.OneShotObserver

class LiveEvent<T> : MediatorLiveData<T>() {
    private val observerWrappers = LinkedHashSet<OneShotObserver<in T>>()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = OneShotObserver(observer)
        observerWrappers.add(wrapper)
        super.observe(owner, wrapper)
    }

    @MainThread
    override fun observeForever(observer: Observer<in T>) {
        val wrapper = OneShotObserver(observer)
        observerWrappers.add(wrapper)
        super.observeForever(wrapper)
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        if (observerWrappers.remove(OneShotObserver(observer))) {
            super.removeObserver(observer)
            return
        }

        // Otherwise, finds the wrapper whose delegate is the given observer and unregisters that
        // wrapper from both this set and the parent, since the parent holds only wrappers.
        val iterator = observerWrappers.iterator()
        while (iterator.hasNext()) {
            val wrapper = iterator.next()
            if (wrapper.delegate == observer) {
                iterator.remove()
                super.removeObserver(wrapper)
                break
            }
        }
    }

    @MainThread
    override fun setValue(t: T?) {
        observerWrappers.forEach { it.pending = true }
        super.setValue(t)
    }
}
