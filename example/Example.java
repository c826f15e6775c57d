import java.io.File;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.JAXBIntrospector;
import javax.xml.bind.Marshaller;

/**
 * Unmarshals each XML file named on the command line with the context from JAXBDebug, prints the
 * Java type it got and marshals it back to standard output. A file that cannot be read or whose
 * root element no vocabulary declares is reported as refused, and the exit status is then 1.
 */
public class Example {
	public static void main(String[] args) throws JAXBException {
		JAXBContext context = JAXBDebug.createContext(Example.class.getClassLoader());
		Marshaller marshaller = context.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		int refused = 0;
		for (String name : args) {
			try {
				Object root = context.createUnmarshaller().unmarshal(new File(name));
				System.out.println(name + ": " + JAXBIntrospector.getValue(root).getClass().getName());
				marshaller.marshal(root, System.out);
				System.out.println();
			} catch (JAXBException | IllegalArgumentException e) {
				refused++;
				System.err.println(name + ": refused: " + e);
			}
		}
		System.exit(refused == 0 ? 0 : 1);
	}
}
