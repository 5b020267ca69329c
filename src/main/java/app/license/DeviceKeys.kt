/*
 * Holds two keys in the Android keystore under fixed aliases: an EC P-256 signing pair and an
 * AES-GCM storage key. Each key is created on first request and reused after that. It also
 * produces a SHA-256 hex digest of the app's signing certificate. signWithDeviceKey calls
 * getOrCreatePublicKey first, so the pair exists before its private key is looked up. Both
 * creating methods are @Synchronized on the object, so concurrent first calls do not both generate
 * a key.
 */
package app.license

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.MessageDigest
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

object DeviceKeys {

    /** 包签名指纹(SHA-256, hex) */
    @JvmStatic
    fun appSignatureHash(context: Context): String {
        // From API 28 the signers come from signingInfo, and older releases use the deprecated
        // signatures field. Only the first signer is hashed, so with several signers the result
        // depends on their order.
        val signers: Array<Signature> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val info = context.packageManager
                .getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            info.signingInfo!!.apkContentsSigners
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
                .signatures!!
        }
        val bytes = signers.first().toByteArray()
        return sha256Hex(bytes)
    }

    /**
     * 设备密钥对:ECDSA P-256,私钥保存在 AndroidKeyStore 中。
     */
    private const val KEY_ALIAS = "belviria.device.v1"

    @Synchronized
    fun getOrCreatePublicKey(): ByteArray {
        // An AndroidKeyStore instance must be loaded with null before it can be queried.
        val ks = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        if (!ks.containsAlias(KEY_ALIAS)) {
            val gen = KeyPairGenerator.getInstance("EC", "AndroidKeyStore")
            gen.initialize(
                KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY)
                    .setAlgorithmParameterSpec(java.security.spec.ECGenParameterSpec("secp256r1"))
                    .setDigests(KeyProperties.DIGEST_SHA256)
                    .build(),
            )
            // The returned pair is not kept. The keystore stores it under KEY_ALIAS, and the
            // public key is read back from its certificate below.
            gen.generateKeyPair()
        }
        val ks2 = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        return ks2.getCertificate(KEY_ALIAS).publicKey.encoded
    }

    /** 用设备私钥对数据做 ECDSA 签名。 */
    fun signWithDeviceKey(nonce: ByteArray): ByteArray {
        getOrCreatePublicKey()  // 确保密钥存在
        val sig = java.security.Signature.getInstance("SHA256withECDSA")
        val ks = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        // The private key material stays inside the keystore, and only a handle is used for
        // signing.
        val key = ks.getKey(KEY_ALIAS, null) as java.security.PrivateKey
        sig.initSign(key)
        sig.update(nonce)
        return sig.sign()
    }

    private const val STORAGE_KEY = "belviria.storage.v1"

    /** AndroidKeyStore 中的 AES-GCM 存储密钥。 */
    @Synchronized
    fun getStorageKey(): SecretKey {
        val ks = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        if (!ks.containsAlias(STORAGE_KEY)) {
            val gen = KeyGenerator.getInstance("AES", "AndroidKeyStore")
            // This key may only be used with GCM and no padding, so callers must use an
            // AES/GCM/NoPadding cipher with it.
            gen.init(
                KeyGenParameterSpec.Builder(STORAGE_KEY, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build(),
            )
            gen.generateKey()
        }
        val ks2 = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        return ks2.getKey(STORAGE_KEY, null) as SecretKey
    }

    @JvmStatic
    fun sha256Hex(bytes: ByteArray): String {
        val d = MessageDigest.getInstance("SHA-256").digest(bytes)
        // Each byte becomes two lowercase hex digits, so the result is always 64 characters. For
        // example, byte 0x0a gives "0a" and byte -1 gives "ff".
        return d.joinToString("") { "%02x".format(it) }
    }
}
