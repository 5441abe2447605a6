package com.selbelor.modules.justauth.aes;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 企业微信回调消息的验签与解密
 * <p>
 * 签名为 token、时间戳、随机串、密文四者按字典序排序拼接后的 SHA1（小写十六进制）；
 * 密文为 AES-256-CBC（密钥为 EncodingAESKey 补 "=" 后 Base64 解码，IV 取密钥前 16 字节，PKCS#7 补位到 32 字节）
 * 的 Base64，明文为 16 字节随机串 + 4 字节网络序消息长度 + 消息 + 接收方ID。
 */
public class WXBizMsgCrypt {

    /**
     * PKCS#7 padding here runs to 32 bytes, not the 16-byte AES block, so a valid pad byte is 1 to
     * 32.
     */
    private static final int BLOCK_SIZE = 32;

    private final String token;

    private final byte[] aesKey;

    private final String receiveId;

    /**
     * @param token 回调 Token
     * @param encodingAesKey 回调 EncodingAESKey（43 位）
     * @param receiveId 接收方ID（企业ID或套件ID），为空时不校验
     * @throws AesException EncodingAESKey 不合法
     */
    public WXBizMsgCrypt(String token, String encodingAesKey, String receiveId) throws AesException {
        // Any null key or key whose length is not 43 is rejected before decoding.
        if (encodingAesKey == null || encodingAesKey.length() != 43) {
            throw new AesException(AesException.ILLEGAL_AES_KEY, "SymmetricKey非法");
        }
        this.token = token;
        this.receiveId = receiveId;
        // 43 Base64 characters plus "=" make 44 characters. 11 groups give 33 bytes, minus 1 for
        // the padding, which is 32 bytes: an AES-256 key.
        this.aesKey = Base64.getDecoder().decode(encodingAesKey + "=");
    }

    /**
     * 校验回调地址：验签后解密 echostr，原样返回明文
     *
     * @param msgSignature 签名
     * @param timeStamp 时间戳
     * @param nonce 随机串
     * @param echoStr 加密的随机串
     * @return 解密后的随机串
     * @throws AesException 验签或解密失败
     */
    public String VerifyURL(String msgSignature, String timeStamp, String nonce, String echoStr) throws AesException {
        // The signature is checked first, so an echostr that does not match never reaches the
        // cipher.
        verify(msgSignature, timeStamp, nonce, echoStr);
        return decrypt(echoStr);
    }

    /**
     * 解密推送的消息：取 XML 中的 Encrypt，验签后解密
     *
     * @param msgSignature 签名
     * @param timeStamp 时间戳
     * @param nonce 随机串
     * @param postData 推送的 XML
     * @return 明文消息（XML）
     * @throws AesException 解析、验签或解密失败
     */
    public String DecryptMsg(String msgSignature, String timeStamp, String nonce, String postData) throws AesException {
        // XML that does not parse fails here with PARSE_XML_ERROR.
        Map<String, String> data = WechatMessageUtil.parseXml(postData);
        String encrypt = data.get("Encrypt");
        if (encrypt == null) {
            throw new AesException(AesException.PARSE_XML_ERROR, "消息中没有Encrypt");
        }
        // The signature covers the Encrypt text as it appears in the XML, not the whole body.
        verify(msgSignature, timeStamp, nonce, encrypt);
        return decrypt(encrypt);
    }

    private void verify(String msgSignature, String timeStamp, String nonce, String encrypt) throws AesException {
        String signature = sha1(token, timeStamp, nonce, encrypt);
        // The comparison is exact and case-sensitive, and sha1 returns lower case.
        if (!signature.equals(msgSignature)) {
            throw new AesException(AesException.VALIDATE_SIGNATURE_ERROR, "签名验证错误");
        }
    }

    private static String sha1(String... parts) throws AesException {
        try {
            // A copy is sorted, so the caller's array is unchanged. The order is String order:
            // ("b","a","c") joins to "abc".
            String[] sorted = parts.clone();
            Arrays.sort(sorted);
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            byte[] digest = md.digest(String.join("", sorted).getBytes(StandardCharsets.UTF_8));
            return WechatMessageUtil.byteToStr(digest).toLowerCase();
        } catch (Exception e) {
            throw new AesException(AesException.COMPUTE_SIGNATURE_ERROR, "sha加密生成签名失败");
        }
    }

    private String decrypt(String text) throws AesException {
        byte[] original;
        try {
            // NoPadding because the 32-byte PKCS#7 padding is stripped by hand below. The IV is
            // the first 16 key bytes.
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(Arrays.copyOfRange(aesKey, 0, 16)));
            original = cipher.doFinal(Base64.getDecoder().decode(text));
        } catch (Exception e) {
            throw new AesException(AesException.DECRYPT_AES_ERROR, "aes解密失败");
        }
        try {
            // The last byte gives the pad count. Since the byte is signed, values 0x80 and above
            // are negative, and together with 0 and anything above 32 they count as no padding.
            int pad = original[original.length - 1];
            if (pad < 1 || pad > BLOCK_SIZE) {
                pad = 0;
            }
            byte[] content = Arrays.copyOfRange(original, 0, original.length - pad);
            // Bytes 0–15 are random. Bytes 16–19 hold the message length in big-endian order, then
            // come the message and the receiveId. With length 5, the message is bytes 20–24 and
            // the receiveId starts at 25.
            int length = ByteBuffer.wrap(content, 16, 4).getInt();
            // A length that is negative or past the buffer throws here and becomes ILLEGAL_BUFFER.
            String message = new String(content, 20, length, StandardCharsets.UTF_8);
            String fromReceiveId = new String(content, 20 + length, content.length - 20 - length, StandardCharsets.UTF_8);
            // The receiveId is checked only when one was configured and is not empty.
            if (receiveId != null && !receiveId.isEmpty() && !receiveId.equals(fromReceiveId)) {
                throw new AesException(AesException.VALIDATE_CORPID_ERROR, "receiveId校验失败");
            }
            return message;
        } catch (AesException e) {
            throw e;
        } catch (Exception e) {
            throw new AesException(AesException.ILLEGAL_BUFFER, "解密后得到的buffer非法");
        }
    }
}
