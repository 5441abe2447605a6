package com.selbelor.modules.uflo.utils;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import java.io.StringWriter;

/**
 * Building small XML messages (the OA workflow bodies) element by element.
 */
public final class XmlUtils {

    private XmlUtils() {
    }

    /** a new element, the root of a document of its own */
    public static Element createRootElement(String name) {
        try {
            // Each call creates a separate document. Elements from two calls cannot be joined by
            // plain appendChild, so use appendElement(Element, Element).
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element element = document.createElement(name);
            document.appendChild(element);
            return element;
        } catch (ParserConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** adds a child element holding the text (an empty element for null) */
    public static Element appendElement(Element parent, String name, Object text) {
        Element child = parent.getOwnerDocument().createElement(name);
        // null gives an empty element; other values go through String.valueOf. Markup characters
        // in the text are escaped on output.
        child.setTextContent(text == null ? "" : String.valueOf(text));
        parent.appendChild(child);
        return child;
    }

    /** moves the element (with what it holds, now and later) under the parent */
    public static Element appendElement(Element parent, Element child) {
        Node node = child;
        // A node owned by another document must be adopted before appendChild, which otherwise
        // throws a wrong-document error. Within one document, appendChild simply moves the node.
        if (child.getOwnerDocument() != parent.getOwnerDocument()) {
            if (child.getParentNode() != null) {
                // Detaches the element from its old parent first, so it is not left in two trees.
                child.getParentNode().removeChild(child);
            }
            node = parent.getOwnerDocument().adoptNode(child);
        }
        parent.appendChild(node);
        return child;
    }

    /** the element as XML text without the declaration */
    public static String nodeToString(Node node) {
        try {
            // A new Transformer is built per call, so concurrent calls do not share one instance.
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            // Output starts at the element, so the text can be placed inside another message body.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            StringWriter writer = new StringWriter();
            transformer.transform(new DOMSource(node), new StreamResult(writer));
            return writer.toString();
        } catch (TransformerException e) {
            throw new IllegalStateException(e);
        }
    }
}
