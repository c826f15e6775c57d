/*
 * Builds one JAXBContext that covers the bound classes of six generated packages: xmldsig,
 * xades132, xades141, the opc contenttypes and relationships packages, and identity. The imports
 * name the type classes passed to the context, while the six ObjectFactory classes are written
 * with their full names inside the call. The single static method holds no state and needs no
 * earlier setup call, so every call returns a new, independent context. If any listed or reachable
 * class cannot be bound, the whole call fails with JAXBException and no partial context is
 * produced.
 */
import be.fedict.eid.applet.service.signer.jaxb.identity.IdentityType;
import be.fedict.eid.applet.service.signer.jaxb.identity.PhotoType;
import be.fedict.eid.applet.service.signer.jaxb.opc.contenttypes.CTDefault;
import be.fedict.eid.applet.service.signer.jaxb.opc.contenttypes.CTOverride;
import be.fedict.eid.applet.service.signer.jaxb.opc.contenttypes.CTTypes;
import be.fedict.eid.applet.service.signer.jaxb.opc.relationships.CTRelationship;
import be.fedict.eid.applet.service.signer.jaxb.opc.relationships.CTRelationships;
import be.fedict.eid.applet.service.signer.jaxb.xades132.AnyType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.CRLIdentifierType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.CRLRefType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.CRLRefsType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.CRLValuesType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.CertIDListType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.CertIDType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.CertificateValuesType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.CertifiedRolesListType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.ClaimedRolesListType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.CommitmentTypeIndicationType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.CommitmentTypeQualifiersListType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.CompleteCertificateRefsType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.CompleteRevocationRefsType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.CounterSignatureType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.DataObjectFormatType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.DigestAlgAndValueType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.DocumentationReferencesType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.EncapsulatedPKIDataType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.GenericTimeStampType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.IdentifierType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.IncludeType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.IntegerListType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.NoticeReferenceType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.OCSPIdentifierType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.OCSPRefType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.OCSPRefsType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.OCSPValuesType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.ObjectIdentifierType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.OtherCertStatusRefsType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.OtherCertStatusValuesType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.OtherTimeStampType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.QualifyingPropertiesReferenceType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.QualifyingPropertiesType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.ReferenceInfoType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.ResponderIDType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.RevocationValuesType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.SPUserNoticeType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.SigPolicyQualifiersListType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.SignaturePolicyIdType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.SignaturePolicyIdentifierType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.SignatureProductionPlaceType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.SignedDataObjectPropertiesType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.SignedPropertiesType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.SignedSignaturePropertiesType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.SignerRoleType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.UnsignedDataObjectPropertiesType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.UnsignedPropertiesType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.UnsignedSignaturePropertiesType;
import be.fedict.eid.applet.service.signer.jaxb.xades132.XAdESTimeStampType;
import be.fedict.eid.applet.service.signer.jaxb.xades141.ValidationDataType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.CanonicalizationMethodType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.DSAKeyValueType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.DigestMethodType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.KeyInfoType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.KeyValueType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.ManifestType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.ObjectType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.PGPDataType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.RSAKeyValueType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.ReferenceType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.RetrievalMethodType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.SPKIDataType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.SignatureMethodType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.SignaturePropertiesType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.SignaturePropertyType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.SignatureType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.SignatureValueType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.SignedInfoType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.TransformType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.TransformsType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.X509DataType;
import be.fedict.eid.applet.service.signer.jaxb.xmldsig.X509IssuerSerialType;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**
 * Holds only a static factory method, so no instance is needed. No field keeps the result, and
 * each call makes JAXB inspect every listed class and everything those classes reference. A caller
 * that marshals or unmarshals often should therefore keep the returned context rather than call
 * this method again. The context itself may be shared, as the comment inside the method explains.
 */
public class JAXBDebug {
	/**
	 * Passes every class to the varargs JAXBContext.newInstance, which finds a JAXB implementation
	 * and reads the annotations of each class. Any JAXBException thrown while doing so reaches the
	 * caller unchanged. The resulting context knows classes from all six vocabularies at once: for
	 * example, CTTypes and CTRelationships from the opc packages, SignatureType from xmldsig and
	 * QualifyingPropertiesType from xades132. A single Unmarshaller created from it can therefore
	 * read documents rooted in any of these vocabularies, and a Marshaller can write them, without
	 * switching contexts. Removing a class from this list is safe only while another listed class
	 * still refers to it.
	 */
	public static JAXBContext createContext(ClassLoader classLoader) throws JAXBException {
		// Every ObjectFactory is listed as well as the type classes, because global element
		// declarations (the JAXBElement-returning factory methods) are only registered through the
		// factory. Without a package's factory, root elements of that package that have no
		// @XmlRootElement class cannot be unmarshalled or marshalled. The factories are fully
		// qualified because all six packages declare a class named ObjectFactory. Classes
		// reachable from a listed class are picked up by JAXB as well, so a new type from one of
		// these packages must be added here only when nothing listed refers to it. Adding a class
		// from another package also requires adding that package's ObjectFactory.
		// The returned context is used to create Marshaller and Unmarshaller instances. Those
		// instances, unlike the context, should not be shared between threads.
		return JAXBContext.newInstance(
				SignatureValueType.class,
				SignaturePolicyIdentifierType.class,
				DSAKeyValueType.class,
				CertIDListType.class,
				EncapsulatedPKIDataType.class,
				TransformType.class,
				ReferenceType.class,
				CommitmentTypeQualifiersListType.class,
				CTOverride.class,
				DigestAlgAndValueType.class, 
				RevocationValuesType.class,
				CertIDType.class,
				IntegerListType.class,
				ManifestType.class,
				NoticeReferenceType.class,
				CRLIdentifierType.class,
				X509IssuerSerialType.class, 
				CTRelationship.class,
				OtherCertStatusValuesType.class,
				CompleteCertificateRefsType.class,
				CanonicalizationMethodType.class,
				SignaturePropertyType.class, 
				SignatureMethodType.class, 
				SignedSignaturePropertiesType.class, 
				CommitmentTypeIndicationType.class, 
				ClaimedRolesListType.class, 
				OCSPRefType.class, 
				CRLValuesType.class, 
				UnsignedDataObjectPropertiesType.class, 
				CompleteRevocationRefsType.class, 
				CRLRefsType.class,
				SignedDataObjectPropertiesType.class,
				QualifyingPropertiesReferenceType.class,
				SignerRoleType.class,
				CertificateValuesType.class, 
				IncludeType.class,
				CTTypes.class,
				CRLRefType.class,
				SignedPropertiesType.class,
				ObjectIdentifierType.class,
				OCSPValuesType.class,
				SPKIDataType.class, 
				PGPDataType.class,
				XAdESTimeStampType.class, 
				CTDefault.class,
				ObjectType.class,
				IdentityType.class,
				SignatureProductionPlaceType.class,
				DigestMethodType.class,
				KeyInfoType.class,
				DocumentationReferencesType.class, 
				ReferenceInfoType.class, 
				CounterSignatureType.class, 
				AnyType.class, 
				CertifiedRolesListType.class, 
				QualifyingPropertiesType.class,
				GenericTimeStampType.class,
				ValidationDataType.class, 
				SignedInfoType.class,
				TransformsType.class,
				KeyValueType.class, 
				DataObjectFormatType.class,
				CTRelationships.class,
				OtherCertStatusRefsType.class,
				X509DataType.class,
				RetrievalMethodType.class,
				IdentifierType.class, 
				OtherTimeStampType.class,
				SignaturePropertiesType.class,
				SignatureType.class,
				OCSPRefsType.class, 
				SPUserNoticeType.class,
				ResponderIDType.class,
				UnsignedPropertiesType.class,
				PhotoType.class,
				SigPolicyQualifiersListType.class,
				UnsignedSignaturePropertiesType.class,    
				SignaturePolicyIdType.class,
				OCSPIdentifierType.class,
				RSAKeyValueType.class,
				be.fedict.eid.applet.service.signer.jaxb.opc.contenttypes.ObjectFactory.class,
				be.fedict.eid.applet.service.signer.jaxb.xades141.ObjectFactory.class,
				be.fedict.eid.applet.service.signer.jaxb.xades132.ObjectFactory.class,
				be.fedict.eid.applet.service.signer.jaxb.opc.relationships.ObjectFactory.class,
				be.fedict.eid.applet.service.signer.jaxb.xmldsig.ObjectFactory.class,
				be.fedict.eid.applet.service.signer.jaxb.identity.ObjectFactory.class
				); 
	}
}
