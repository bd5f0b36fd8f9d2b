/*
 * Holds standalone helpers for stream closing, certificate checks, painter choice, pointer input,
 * key derivation and a line-based header format. Most functions share no state. writeHeaders and
 * readHeaders follow the same layout: three leading fields, a value count, then one key:value line
 * per header value, each written with a trailing 0x0a byte.
 */
package app.common

import android.content.Context
import app.coroutine.w0_2
import com.huawei.wisesecurity.ucs.common.exception.UcsException
import app.network.q_2
import app.network.s_2
import java.io.IOException
import java.io.InputStream
import java.security.cert.Certificate
import java.security.cert.CertificateEncodingException
import java.security.cert.X509Certificate
import pointer.input.j0_2
import pointer.input.l0_2
import pointer.input.t_2
import pointer.input.w_2
import qt.y_2
import qt.z_2
import u8.j
import u8.m_2
import v8.o_2
import xo.a0_2
import xo.p_2
import kotlin.coroutines.coroutineContext
import kotlin.math.min

/**
 * Close failures are logged under the IOUtil tag and swallowed, so callers never see an
 * IOException; a null stream does nothing.
 */
fun closeQuietly(stream: InputStream?) {
    if (stream != null) {
        try {
            stream.close()
        } catch (e: IOException) {
            LogUtil.e("IOUtil", "closeSecure IOException")
        }
    }
}

/**
 * Checks whether the last certificate of the chain is the Android Keystore software attestation root.
 *
 * @param certificates certificate chain
 * @return true if the root's common name is "Android Keystore Software Attestation Root"
 */
@Throws(UcsException::class)
fun isAttestationRoot(certificates: Array<Certificate?>?): Boolean {
    // Each failure here (an absent or empty chain, a null last entry, an encoding error) surfaces
    // as UcsException with code 1022 rather than a false result.
    if (certificates == null || certificates.isEmpty()) {
        throw UcsException(1022L, "isRootCertSupport params certificates is null!")
    }
    val certificate = certificates[certificates.size - 1]
        ?: throw UcsException(1022L, "params certificate is null!")
    val x509Certificate: X509Certificate = try {
        val encodedCert = certificate.encoded
        rk.f_2.b(gk.h_2.d(0, encodedCert))
    } catch (e: CertificateEncodingException) {
        throw UcsException(1022L, LogUtil.builderOf("get certificate param fail: ").append(e.message).toString())
    }
    var commonName: String? = null
    // Only the last chain entry is examined. Its subject name is split on commas and the first
    // piece starting with CN= wins, so CN=Foo,O=Bar yields Foo; with no CN piece, commonName stays
    // null and the comparison returns false.
    for (part in x509Certificate.subjectDN.name.split(",")) {
        if (part.startsWith("CN=")) {
            commonName = part.substring("CN=".length)
            break
        }
    }
    return "Android Keystore Software Attestation Root" == commonName
}

/**
 * Picks the painter by the runtime type of image: u8.a_2 and u8.e_2 get their own wrappers, the
 * latter built from context resources and mutated first, and any other j falls back to o_2.
 */
fun createPainter(image: j, context: Context, i: Int): i2.b_2 {
    return when (image) {
        is u8.a_2 -> ik.b_2.a(d2.h_2(image.a), i)
        is u8.e_2 -> bb.b_2(m_2.b(image, context.resources).mutate())
        else -> o_2(image)
    }
}

// Suspends until no pointer of the current event, or of the events awaited after it, is pressed.
suspend fun j0_2.dispatchPending(pass: q2.m_2) {
    var changes: List<t_2> = this.g.t.a
    while (true) {
        var pressed = false
        for (i in 0 until changes.size) {
            if (changes[i].d) {
                pressed = true
                break
            }
        }
        // An empty change list counts as nothing pressed, so the function returns at once without
        // suspending.
        if (!pressed) {
            return
        }
        changes = this.c(pass).a
    }
}

suspend fun runWithContext(node: w_2, block: Function2<Any?, Any?, Any?>) {
    // The caller's coroutine context is captured here and passed with block into w0_2; node must
    // really be an l0_2, or the cast throws ClassCastException.
    val context = coroutineContext
    (node as l0_2).O0(w0_2(context, block, null))
}

class RainbowKeyUtils {
    companion object {

        private const val TAG = "BaseKeyUtil"
        private const val N = 16

        /**
         * export root key
         *
         * @param material first material
         * @param material2 second material
         * @param material3 third material
         * @param salt salt
         * @param exportSize export root key size, unit byte
         * @param  hmac512encrypt false sha1, true sha256
         * @return return root key.
         */
        @JvmStatic
        fun deriveKey(
            material: String?,
            material2: String?,
            material3: String?,
            salt: ByteArray,
            exportSize: Int,
            hmac512encrypt: Boolean
        ): ByteArray {
            // A too-short exportSize or material (material length counted in chars against
            // exportSize) returns an empty array and logs, whereas short encoded material or salt
            // further down throws IllegalArgumentException, so callers must handle both outcomes.
            if (exportSize < N) {
                np.a_2.e(TAG, "exportLen length must be more than 128bit.")
                return ByteArray(0)
            }

            if (material == null || material.length < exportSize) {
                np.a_2.e(
                    TAG,
                    "material(first) length must be Greater than or equal to export length."
                )
                return ByteArray(0)
            }
            if (material2 == null || material2.length < exportSize) {
                np.a_2.e(
                    TAG,
                    "material(second) length must be Greater than or equal to export length."
                )
                return ByteArray(0)
            }
            if (material3 == null || material3.length < exportSize) {
                np.a_2.e(
                    TAG,
                    "material(third) length must be Greater than or equal to export length."
                )
                return ByteArray(0)
            }
            val materialFirst = EncodeUtil.toBytes(material)
            val materialSecond = EncodeUtil.toBytes(material2)
            val materialThird = EncodeUtil.toBytes(material3)
            // The mixed key is only as long as the shortest encoded material; extra bytes of
            // longer materials are ignored.
            val materialLen = min(min(materialFirst.size, materialSecond.size), materialThird.size)
            val materialLenOk = materialLen >= N
            val saltLenOk = salt.size >= N
            if (!(materialLenOk and saltLenOk)) {
                throw IllegalArgumentException("key length must be more than 128bit.")
            }
            val rootKey = CharArray(materialLen)
            for (i in 0 until materialLen) {
                // Bytes are sign-extended before the XOR, so 0x01, 0x02 and 0x04 give char 0x0007,
                // but -1, 0 and 0 give char 0xFFFF.
                rootKey[i] =
                    (materialFirst[i].toInt() xor materialSecond[i].toInt() xor materialThird[i].toInt()).toChar()
            }
            // Both branches make the same call with exportSize turned into bits (32 bytes becomes
            // 256) and differ only in the boolean flag and the log text.
            return if (!hmac512encrypt) {
                np.a_2.f(TAG, "exportRootKey: sha1")
                hj.a_2.a(rootKey, salt, exportSize * 8, false)
            } else {
                np.a_2.f(TAG, "exportRootKey: sha256")
                hj.a_2.a(rootKey, salt, exportSize * 8, true)
            }
        }
    }
}

fun isMappedIntrinsicCompanionObject(descriptor: aq.e_2): Boolean {
    // Returns true only when cr.e_2.l accepts the descriptor and p_2.G returns true for xp.d_2.a
    // and classId?.f(); a null class id is passed on as null.
    if (cr.e_2.l(descriptor)) {
        val classIds = xp.d_2.a
        val classId = gr.e_2.f(descriptor)
        if (p_2.G(classIds, classId?.f())) {
            return true
        }
    }
    return false
}

fun readHeaders(source: z_2): s_2 {
    // Reads four lines in order: an Int, two Longs and the header-line count. A non-numeric line
    // throws NumberFormatException.
    val statusLine = source.r(Long.MAX_VALUE)
    val statusCode = Integer.parseInt(statusLine)
    val reasonPhrase = source.r(Long.MAX_VALUE)
    val protocol = reasonPhrase.toLong()
    val contentLength = source.r(Long.MAX_VALUE).toLong()
    val headers = mutableMapOf<String, MutableList<String>>()
    val headerLine = Integer.parseInt(source.r(Long.MAX_VALUE))
    for (i in 0 until headerLine) {
        val line = source.r(Long.MAX_VALUE)
        // Only the first colon splits the line. The key is trimmed and lowercased and the value
        // keeps everything after the colon untrimmed, so "Content-Type: a:b" gives key
        // content-type and value " a:b". Values of repeated keys collect in one list.
        val idx = line.indexOf(':')
        require(idx != -1) { "Unexpected header: $line" }
        val value = line.substring(idx + 1)
        val key = line.substring(0, idx).trim().lowercase()
        headers.getOrPut(key) { mutableListOf() }.add(value)
    }
    return s_2(statusCode, protocol, contentLength, q_2(a0_2.t(headers)), null, null)
}

fun writeHeaders(response: s_2, sink: y_2) {
    sink.b(response.a.toLong())
    sink.writeByte(0x0a)
    sink.b(response.b)
    sink.writeByte(0x0a)
    sink.b(response.c)
    sink.writeByte(0x0a)
    // The count written is the total of all values, not of keys, so a key with two values produces
    // two lines, matching the per-line loop in readHeaders.
    var valueCount = 0
    for (entry in response.d.a.entries) {
        valueCount += entry.value.size
    }
    sink.b(valueCount.toLong())
    sink.writeByte(0x0a)
    response.d.a.forEach { (key, values) ->
        for (value in values) {
            sink.B(key)
            sink.B(":")
            sink.B(value)
            sink.writeByte(0x0a)
        }
    }
}
