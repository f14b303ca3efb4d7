package com.iac.sharepoint.util;

import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.namespace.QName;

public class GenericUtil {

	/**
	 * The object marshalled to indented XML, under an element named after its class when it has
	 * no root element of its own.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static String objToXML(Object obj) throws JAXBException {
		Class type = obj.getClass();
		Marshaller marshaller = JAXBContext.newInstance(type).createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		StringWriter xml = new StringWriter();
		marshaller.marshal(type.isAnnotationPresent(XmlRootElement.class) ? obj
				: new JAXBElement(new QName(type.getSimpleName()), type, obj), xml);
		return xml.toString();
	}
}
