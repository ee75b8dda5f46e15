/*
 * Supplies a certificate chain on demand, with kind choosing how to read the two untyped
 * arguments: kind 0 takes a certificate list and a host string, and any other kind takes a
 * handshake and an address.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.security.cert.Certificate
import java.security.cert.X509Certificate

import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake

class CertificateCleanLambda(
    private val pinner: CertificatePinner,
    private val certificates: Any,
    private val target: Any,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                // Cleans the chain when a cleaner is set, then casts every entry to X509Certificate
                val chain = pinner.certificateChainCleaner?.clean(certificates as List<Certificate>, target as String)
                    ?: certificates as List<Certificate>
                chain.map { it as X509Certificate }
            }
            else -> {
                // Unlike kind 0, this path requires a chain cleaner to be set; if none is set, the
                // non-null assertion throws.
                pinner.certificateChainCleaner!!.clean((certificates as Handshake).peerCertificates, (target as Address).url.host)
            }
        }
}
