/*
 * Checks that the webs package's JAXB binding round-trips one request: a GetContentTypes built by
 * ObjectFactory marshals to a GetContentTypes element in SharePoint's namespace and unmarshals
 * back to the same class.
 */
package com.microsoft.schemas.sharepoint.soap.webs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.xml.bind.JAXBContext;
import javax.xml.transform.dom.DOMResult;

import org.junit.Test;
import org.w3c.dom.Element;

public class ObjectFactoryTest {

	@Test
	public void requestMarshalsToItsSharePointElementAndBack() throws Exception {
		// A context path names a package, which JAXB only accepts when it holds an ObjectFactory
		// or a jaxb.index.
		JAXBContext context = JAXBContext.newInstance(ObjectFactory.class.getPackage().getName());
		DOMResult xml = new DOMResult();
		context.createMarshaller().marshal(new ObjectFactory().createGetContentTypes(), xml);

		// A DOMResult's node is a new Document, so its first child is the marshalled root element.
		Element element = (Element) xml.getNode().getFirstChild();
		assertEquals("http://schemas.microsoft.com/sharepoint/soap/", element.getNamespaceURI());
		assertEquals("GetContentTypes", element.getLocalName());
		assertTrue(context.createUnmarshaller().unmarshal(element) instanceof GetContentTypes);
	}
}
