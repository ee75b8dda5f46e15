/*
 * Stand-in for PendingRequest, an internal class of the P2P streaming SDK (com.soltetia.sdk) that no
 * registry serves. The SDK's files name it in peer5.sdk.internal; they point here. Written from its
 * caller Peer5Loader.
 */
package com.soltetia.core

/**
 * A request handed to the engine's provider under [id]; Peer5Loader fills it from the answers.
 */
class PendingRequest(val id: Int, info: SocketRequestHandler.RequestInfo) : ProxySource(info)
