// Stands in for weaver.rsa.security.RSA of the Weaver (泛微) e-cology OA SDK, which no registry
// serves: the client key pair sent when registering with the OA and the encryption of the secret
// and user id with the OA's public key (RSA, PKCS#1, Base64).
package weaver.rsa.security;

import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

public class RSA {

    private static final KeyPair KEY_PAIR;

    static {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            KEY_PAIR = generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The client's public key, Base64 of its X.509 form. */
    public String getRSA_PUB() {
        return Base64.getEncoder().encodeToString(KEY_PAIR.getPublic().getEncoded());
    }

    /**
     * Encrypts data with the public key given as Base64 (X.509) and returns Base64; the other
     * arguments of the SDK's form (private key, key file, signature flag) are not used here.
     */
    public String encrypt(String privateKey, String data, String keyFile, String charset, String publicKey, boolean sign) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.getEncoder().encodeToString(cipher.doFinal(data.getBytes(Charset.forName(charset))));
        } catch (Exception e) {
            throw new IllegalStateException("RSA encrypt failed", e);
        }
    }
}
