package com.selbelor.modules.finance.third.cbs.utils;

import java.io.IOException;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Arrays;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithID;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.PlainDSAEncoding;
import org.bouncycastle.crypto.signers.SM2Signer;
import org.bouncycastle.util.encoders.Hex;

/**
 * SM2 functions of the CBS (bank cash-management) middleware calls: the request body is encrypted
 * with the platform public key, signed with the enterprise private key (SM3withSM2, plain r||s),
 * and the answer is decrypted with the enterprise private key. Keys are hex strings; the
 * cipher text is in C1C3C2 order.
 */
public class CBSSM2Util {

    /**
     * Encryption, decryption and signing all use this curve, and the bank side must use the same
     * one, or keys and cipher texts will not match.
     */
    private static final X9ECParameters SM2_CURVE = GMNamedCurves.getByName("sm2p256v1");

    /**
     * Built once from the named curve and shared by every call. Each key below is bound to this
     * domain.
     */
    private static final ECDomainParameters DOMAIN = new ECDomainParameters(SM2_CURVE.getCurve(),
            SM2_CURVE.getG(), SM2_CURVE.getN(), SM2_CURVE.getH());

    /** Signer id that the SM2 standard gives as default. */
    private static final byte[] USER_ID = "1234567812345678".getBytes();

    /**
     * Only static functions exist here, so the class cannot be instantiated.
     */
    private CBSSM2Util() {
    }

    /**
     * The key hex may be a full point or 128 hex chars of bare x||y (see publicKeyPoint). A fresh
     * SecureRandom per call makes the same data encrypt to a different cipher text each time.
     */
    public static byte[] encrypt(String publicKey, byte[] data) throws InvalidCipherTextException {
        ECPublicKeyParameters key = new ECPublicKeyParameters(DOMAIN.getCurve().decodePoint(Hex.decode(publicKeyPoint(publicKey))), DOMAIN);
        // Mode must be C1C3C2 on both sides. If the other side uses C1C2C3, decryption fails the
        // C3 digest check with InvalidCipherTextException.
        SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
        engine.init(true, new ParametersWithRandom(key, new SecureRandom()));
        return engine.processBlock(data, 0, data.length);
    }

    /**
     * The private key is hex parsed as a positive integer. Any cipher text that is corrupt or made
     * for another key throws InvalidCipherTextException rather than returning garbage.
     */
    public static byte[] decrypt(String privateKey, byte[] data) throws InvalidCipherTextException {
        ECPrivateKeyParameters key = new ECPrivateKeyParameters(new BigInteger(privateKey, 16), DOMAIN);
        SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
        engine.init(false, key);
        return engine.processBlock(data, 0, data.length);
    }

    /**
     * Signature of the data, r and s of 32 bytes each, one after the other.
     */
    public static byte[] sign(String privateKey, byte[] data) throws CryptoException {
        // The private key is read as a base-16 integer, so a non-hex string throws
        // NumberFormatException here.
        ECPrivateKeyParameters key = new ECPrivateKeyParameters(new BigInteger(privateKey, 16), DOMAIN);
        // PlainDSAEncoding gives r and s each padded to the curve order length: 32 + 32 = 64 bytes
        // for sm2p256v1.
        SM2Signer signer = new SM2Signer(PlainDSAEncoding.INSTANCE);
        // The signer id enters the digest, so the verifier must use this same USER_ID. The random
        // source makes two signatures of the same data differ, and both verify.
        signer.init(true, new ParametersWithID(new ParametersWithRandom(key, new SecureRandom()), USER_ID));
        signer.update(data, 0, data.length);
        return signer.generateSignature();
    }

    /**
     * A plain r||s signature as the DER sequence of the two integers.
     */
    public static byte[] encodeDERSignature(byte[] signature) throws IOException {
        // The input is split in the middle. For 64 bytes, r is bytes 0–31 and s is bytes 32–63;
        // with an odd length the extra byte goes to s.
        int half = signature.length / 2;
        ASN1EncodableVector vector = new ASN1EncodableVector();
        // Signum 1 reads the bytes as unsigned, so a leading byte of 0x80 or above still gives a
        // positive integer.
        vector.add(new ASN1Integer(new BigInteger(1, Arrays.copyOfRange(signature, 0, half))));
        vector.add(new ASN1Integer(new BigInteger(1, Arrays.copyOfRange(signature, half, signature.length))));
        // DER adds a zero byte before any integer whose top bit is set, so the output length
        // varies from call to call, usually around 70 to 72 bytes.
        return new DERSequence(vector).getEncoded("DER");
    }

    /** An uncompressed point given without its 04 prefix gets it. */
    private static String publicKeyPoint(String publicKey) {
        // 128 hex chars are 64 bytes, x and y of 32 each. decodePoint needs the 04 uncompressed
        // prefix, while prefixed or compressed keys pass through unchanged.
        return publicKey.length() == 128 ? "04" + publicKey : publicKey;
    }
}
