/*
 * Checks that the shared context from JAXBDebug.createContext can read and write documents from
 * several XML vocabularies. A @BeforeClass method builds one context, and every test reads through
 * it. roundTrip unmarshals a literal document and casts its value to the expected class. It then
 * marshals the document back and reparses the output to check the root element's namespace, its
 * local name and a telltale substring. Each vocabulary test then checks fields on the typed
 * object, and the last test checks that an undeclared root element is refused.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import be.fedict.eid.applet.service.signer.jaxb.identity.IdentityType;
import be.fedict.eid.applet.service.signer.jaxb.opc.contenttypes.CTOverride;
import be.fedict.eid.applet.service.signer.jaxb.opc.contenttypes.CTTypes;
import be.fedict.eid.applet.service.signer.jaxb.opc.relationships.CTRelationships;
import be.fedict.eid.applet.service.signer.jaxb.opc.relationships.STTargetMode;
import be.fedict.eid.applet.service.signer.jaxb.xades132.QualifyingPropertiesType;
import be.fedict.eid.applet.service.signer.jaxb.xades141.ValidationDataType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.SignatureType;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBIntrospector;
import javax.xml.bind.UnmarshalException;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class JAXBDebugTest {
	private static final String DS = "http://www.w3.org/2000/09/xmldsig#";
	private static final String XADES132 = "http://uri.etsi.org/01903/v1.3.2#";
	private static final String XADES141 = "http://uri.etsi.org/01903/v1.4.1#";
	private static final String CONTENT_TYPES = "http://schemas.openxmlformats.org/package/2006/content-types";
	private static final String RELATIONSHIPS = "http://schemas.openxmlformats.org/package/2006/relationships";
	private static final String IDENTITY = "urn:security:identity";

	/**
	 * Set once before any test runs, so read and roundTrip depend on createContext having run
	 * first.
	 */
	private static JAXBContext context;

	@BeforeClass
	public static void createContext() throws Exception {
		context = JAXBDebug.createContext(JAXBDebugTest.class.getClassLoader());
	}

	/**
	 * Takes a new unmarshaller per call so no state carries between documents. The result may be a
	 * JAXBElement wrapper rather than the bound object, so callers unwrap it with
	 * JAXBIntrospector.getValue.
	 */
	private static Object read(String xml) throws Exception {
		return context.createUnmarshaller().unmarshal(new StringReader(xml));
	}

	/**
	 * Unmarshals the document to the given type, marshals it back and checks the root element's
	 * name and that the output holds the value.
	 */
	private static <T> T roundTrip(String xml, Class<T> type, String namespace, String name, String value)
			throws Exception {
		Object root = read(xml);
		// type.cast throws ClassCastException when the context binds the root to another class, so
		// a wrong mapping fails the test here.
		T typed = type.cast(JAXBIntrospector.getValue(root));
		StringWriter written = new StringWriter();
		// Marshals root rather than typed so that any JAXBElement wrapper supplies the element
		// name; a bound class without a root element annotation cannot be marshalled on its own.
		context.createMarshaller().marshal(root, written);
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Without namespace awareness, getNamespaceURI and getLocalName return null, and both
		// assertions below would fail.
		factory.setNamespaceAware(true);
		Element element = factory.newDocumentBuilder().parse(new InputSource(new StringReader(written.toString())))
				.getDocumentElement();
		assertEquals(namespace, element.getNamespaceURI());
		assertEquals(name, element.getLocalName());
		// Passing the output as the message shows the marshalled XML on failure. Expected
		// attribute substrings use double quotes, matching how the marshaller writes attributes.
		assertTrue(written.toString(), written.toString().contains(value));
		return typed;
	}

	@Test
	public void xmlSignature() throws Exception {
		SignatureType signature = roundTrip("<Signature xmlns='" + DS + "'><SignedInfo>"
				+ "<CanonicalizationMethod Algorithm='urn:c14n'/><SignatureMethod Algorithm='urn:rsa'/>"
				+ "<Reference URI='#doc'><DigestMethod Algorithm='urn:sha256'/><DigestValue>AAEC</DigestValue></Reference>"
				+ "</SignedInfo><SignatureValue>AQID</SignatureValue></Signature>",
				SignatureType.class, DS, "Signature", "URI=\"#doc\"");
		assertEquals("#doc", signature.getSignedInfo().getReference().get(0).getURI());
		// The element text is base64, and the binding hands back the decoded bytes.
		assertArrayEquals(new byte[] {1, 2, 3}, signature.getSignatureValue().getValue());
	}

	@Test
	public void xades132QualifyingProperties() throws Exception {
		QualifyingPropertiesType properties = roundTrip("<QualifyingProperties xmlns='" + XADES132 + "' Target='#s'>"
				+ "<SignedProperties><SignedSignatureProperties><SigningTime>2026-12-17T10:00:00Z</SigningTime>"
				+ "</SignedSignatureProperties></SignedProperties></QualifyingProperties>",
				QualifyingPropertiesType.class, XADES132, "QualifyingProperties", "2026-12-17T10:00:00Z");
		// toXMLFormat rebuilds the lexical form, trailing Z included, so this confirms the time
		// zone survived unmarshalling.
		assertEquals("2026-12-17T10:00:00Z", properties.getSignedProperties().getSignedSignatureProperties()
				.getSigningTime().toXMLFormat());
	}

	@Test
	public void xades141ValidationData() throws Exception {
		// The root is in the XADES141 namespace while its children are prefixed into XADES132, so
		// one document exercises both vocabularies.
		ValidationDataType data = roundTrip("<TimeStampValidationData xmlns='" + XADES141 + "'"
				+ " xmlns:x='" + XADES132 + "'><x:RevocationValues><x:CRLValues>"
				+ "<x:EncapsulatedCRLValue>BAUG</x:EncapsulatedCRLValue></x:CRLValues></x:RevocationValues>"
				+ "</TimeStampValidationData>",
				ValidationDataType.class, XADES141, "TimeStampValidationData", "BAUG");
		assertArrayEquals(new byte[] {4, 5, 6},
				data.getRevocationValues().getCRLValues().getEncapsulatedCRLValue().get(0).getValue());
	}

	@Test
	public void contentTypes() throws Exception {
		CTTypes types = roundTrip("<Types xmlns='" + CONTENT_TYPES + "'>"
				+ "<Default Extension='xml' ContentType='application/xml'/>"
				+ "<Override PartName='/word/document.xml' ContentType='application/vnd.document'/></Types>",
				CTTypes.class, CONTENT_TYPES, "Types", "PartName=\"/word/document.xml\"");
		// Default and Override entries share one list in document order, so index 1 is the
		// Override and needs a cast.
		assertEquals("/word/document.xml", ((CTOverride) types.getDefaultOrOverride().get(1)).getPartName());
	}

	@Test
	public void relationships() throws Exception {
		CTRelationships relationships = roundTrip("<Relationships xmlns='" + RELATIONSHIPS + "'>"
				+ "<Relationship Id='rId1' Type='urn:type' Target='http://example.org/' TargetMode='External'/>"
				+ "</Relationships>",
				CTRelationships.class, RELATIONSHIPS, "Relationships", "TargetMode=\"External\"");
		// The attribute text External must map to the enum constant EXTERNAL.
		assertEquals(STTargetMode.EXTERNAL, relationships.getRelationship().get(0).getTargetMode());
	}

	@Test
	public void identityWithPhoto() throws Exception {
		IdentityType identity = roundTrip("<Identity xmlns='" + IDENTITY + "'><Name>Doe</Name>"
				+ "<FirstName>Jane</FirstName><Photo MimeType='image/jpeg'>BwgJ</Photo></Identity>",
				IdentityType.class, IDENTITY, "Identity", "BwgJ");
		assertArrayEquals(new byte[] {7, 8, 9}, identity.getPhoto().getValue());
	}

	@Test(expected = UnmarshalException.class)
	public void unknownRootElementIsRefused() throws Exception {
		// No vocabulary in the context declares this root element, so unmarshal throws.
		read("<Unknown xmlns='urn:nothing'/>");
	}
}
