/*
 * Checks XmlToObjectsProjekte against small XML files written into a JUnit temporary directory.
 * The helper datei writes the content, and lesen wraps a body in the root element. The tests cover
 * reading all sixteen project tags from an indented file, the header flag, the translation lookup
 * with its fallback, and the order of added projects. They also cover a missing file, malformed
 * XML, and a DOCTYPE that points at a DTD that does not exist.
 */
package excel.projekte;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.xml.sax.SAXException;

import xmlObjekte.XmlProject;

class XmlToObjectsProjekteTest {

    /**
     * Index i here matches index i of the getter list built in the first test, so tag i is
     * expected to yield the value "w" + i.
     */
    private static final String[] TAGS = {"project_number", "project_name", "start_date", "end_date", "erp_plan",
            "alternative_plan", "effective_plan", "plan", "planable", "archieved_erp", "still_to_transfer",
            "admileo_delta_erp", "archieved", "still_to_achieve", "degree_of_completion", "order_value"};

    @TempDir
    Path tempDir;

    /**
     * Files.writeString creates or truncates the file by default, so a second call in the same
     * test replaces the earlier content under the same name.
     */
    private String datei(String xml) throws IOException {
        return Files.writeString(tempDir.resolve("projekte.xml"), xml).toString();
    }

    private XmlToObjectsProjekte lesen(String rumpf) throws Exception {
        return new XmlToObjectsProjekte(datei("<root_xml_vorlage>\n" + rumpf + "\n</root_xml_vorlage>\n"));
    }

    @Test
    void liestIndentierteDatei() throws Exception {
        StringBuilder erstesProjekt = new StringBuilder("    <project>\n");
        for (int i = 0; i < TAGS.length; i++) {
            // For i = 7 this appends "<plan>w7</plan>", giving each tag a distinct value that
            // reveals any field mix-up.
            erstesProjekt.append("        <").append(TAGS[i]).append(">w").append(i).append("</").append(TAGS[i]).append(">\n");
        }
        // The indentation and line breaks between elements must not leak into values. The second
        // project checks entity decoding and an empty tag, and the translations section gives only
        // project_name a value.
        XmlToObjectsProjekte projekte = lesen("""
                    <header>
                        <is_erp_dependant>true</is_erp_dependant>
                    </header>
                """ + erstesProjekt + """
                    </project>
                    <project>
                        <project_number>P-2</project_number>
                        <project_name>Wartung &amp; Service</project_name>
                        <plan></plan>
                    </project>
                    <translations>
                        <translated key="project_name" value="Projektname"/>
                    </translations>""");

        assertTrue(projekte.isErpAbhaengig());
        assertEquals(2, projekte.size());
        Iterator<XmlProject> it = projekte.iterator();
        XmlProject p = it.next();
        List<String> werte = List.of(p.getNummer(), p.getName(), p.getStartDatum(), p.getEndeDatum(), p.getErpPlan(),
                p.getErsatzPlan(), p.getEffektiverPlan(), p.getPlan(), p.getPlanbar(), p.getGeleistetErp(),
                p.getNochZuUebertragen(), p.getDeltaAdmileoErp(), p.getGeleistet(), p.getNochZuLeisten(),
                p.getFertigstellungsGrad(), p.getAufragswert());
        for (int i = 0; i < TAGS.length; i++) {
            // The tag name is the failure message, so a mismatch names the column that went wrong.
            assertEquals("w" + i, werte.get(i), TAGS[i]);
        }
        XmlProject zweites = it.next();
        assertEquals("P-2", zweites.getNummer());
        assertEquals("Wartung & Service", zweites.getName());
        // An empty <plan></plan> yields null, not "".
        assertNull(zweites.getPlan());
        assertFalse(it.hasNext());

        assertEquals("Projektname", projekte.getTranslation("project_name"));
        // A key without a translated entry comes back unchanged, so callers always get a printable
        // label.
        assertEquals("order_value", projekte.getTranslation("order_value"));
    }

    @Test
    void hinzugefuegtesProjektFolgtDenGelesenen() throws Exception {
        XmlToObjectsProjekte projekte = lesen("<project><project_number>P-1</project_number></project>");
        XmlProject vonHand = new XmlProject();
        projekte.addXmlProjekt(vonHand);

        assertEquals(2, projekte.size());
        Iterator<XmlProject> it = projekte.iterator();
        assertEquals("P-1", it.next().getNummer());
        // The added object comes back as the same instance, after the projects read from the file.
        assertSame(vonHand, it.next());
    }

    @Test
    void fehler() throws Exception {
        // A path that does not exist fails with IOException.
        assertThrows(IOException.class, () -> new XmlToObjectsProjekte(tempDir.resolve("fehlt.xml").toString()));
        // The mismatched end tag makes parsing fail with SAXException instead of yielding a
        // partial list.
        assertThrows(SAXException.class, () -> lesen("<project><project_number>P-1</project>"));

        // The reader must not fail on an external DTD that cannot be resolved. The single project
        // without child tags still counts, so size is 1.
        XmlToObjectsProjekte mitDtd = new XmlToObjectsProjekte(datei(
                "<!DOCTYPE root_xml_vorlage SYSTEM \"fehlt.dtd\">\n<root_xml_vorlage><project></project></root_xml_vorlage>"));
        assertEquals(1, mitDtd.size());
    }
}
