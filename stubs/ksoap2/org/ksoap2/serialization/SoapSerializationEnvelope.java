/*
 * Stand-in for ksoap2's SoapSerializationEnvelope: writes the SOAP 1.1 request for a SoapObject
 * and reads the single string the service answers (or its fault).
 */
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapSerializationEnvelope extends SoapEnvelope {
    public Object bodyOut;
    private Object response;
    private String fault;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** The answer of the last call; a SOAP fault is thrown as an IOException. */
    public Object getResponse() throws IOException {
        if (fault != null) {
            throw new IOException("SOAP fault: " + fault);
        }
        return response;
    }

    public byte[] requestXml() {
        SoapObject request = (SoapObject) bodyOut;
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        xml.append("<v:Envelope xmlns:v=\"").append(ENV).append("\"><v:Body>");
        xml.append("<n0:").append(request.name).append(" xmlns:n0=\"").append(escape(request.namespace)).append("\">");
        for (Map.Entry<String, Object> property : request.properties.entrySet()) {
            String value = property.getValue() == null ? "" : String.valueOf(property.getValue());
            xml.append('<').append(property.getKey()).append('>').append(escape(value))
                    .append("</").append(property.getKey()).append('>');
        }
        xml.append("</n0:").append(request.name).append("></v:Body></v:Envelope>");
        return xml.toString().getBytes(StandardCharsets.UTF_8);
    }

    public void parseResponse(InputStream in) throws IOException {
        response = null;
        fault = null;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element body = (Element) factory.newDocumentBuilder().parse(in)
                    .getElementsByTagNameNS(ENV, "Body").item(0);
            Element answer = firstElement(body);
            if ("Fault".equals(answer.getLocalName())) {
                fault = answer.getTextContent().trim();
            } else {
                Element value = firstElement(answer);
                response = value == null ? "" : value.getTextContent();
            }
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("Unreadable SOAP answer", e);
        }
    }

    private static Element firstElement(Node parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                return (Element) n;
            }
        }
        return null;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
