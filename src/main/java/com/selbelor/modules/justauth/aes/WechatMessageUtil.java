package com.selbelor.modules.justauth.aes;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * 微信消息工具：解析推送的 XML 消息，签名摘要转十六进制
 */
public final class WechatMessageUtil {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private WechatMessageUtil() {
    }

    /**
     * 解析微信推送的 XML 消息：根元素下各元素的名称 -> 文本
     *
     * @param xml 消息
     * @return 元素名 -> 文本
     * @throws AesException XML 无法解析
     */
    public static Map<String, String> parseXml(String xml) throws AesException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // A body carrying a DOCTYPE fails to parse, and entity references are not expanded.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            factory.setExpandEntityReferences(false);
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.parse(new InputSource(new StringReader(xml)));
            Map<String, String> result = new HashMap<>();
            // Only direct children of the root element are read. A repeated name keeps the last
            // value, and a nested element yields all its text joined.
            NodeList nodes = document.getDocumentElement().getChildNodes();
            for (int i = 0; i < nodes.getLength(); i++) {
                Node node = nodes.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    result.put(node.getNodeName(), node.getTextContent());
                }
            }
            return result;
        } catch (Exception e) {
            throw new AesException(AesException.PARSE_XML_ERROR, "xml解析失败：" + e.getMessage());
        }
    }

    /**
     * 字节转大写十六进制
     *
     * @param bytes 字节
     * @return 十六进制文本
     */
    public static String byteToStr(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The high nibble comes first, and masking drops sign extension: byte -1 gives "FF",
            // and 10 gives "0A".
            sb.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
        }
        return sb.toString();
    }
}
