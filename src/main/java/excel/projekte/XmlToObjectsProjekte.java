/*
 * Reads an XML file with a SAX parser and collects each top-level project element into an
 * XmlProject object, in document order. A one-level state machine drives the parse:
 * aktuellerContainer records which top-level section (header, project or translations) is open,
 * and aktuellerTag records the element whose text is being read. The header supplies the
 * ERP-dependency flag, and the translations section fills a key/value map. Parsing runs to
 * completion inside the constructor, so callers can iterate the projects, ask for the count and
 * look up translations as soon as the object exists.
 */
package excel.projekte;

import de.archimedon.emps.server.dataModel.xml.vorlage.interfaces.XmlVorlageTagAttributeNameConstants;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import xmlObjekte.XmlHelpers;
import xmlObjekte.XmlProject;

public class XmlToObjectsProjekte
        extends DefaultHandler
        implements XmlVorlageTagAttributeNameConstants, Iterable<XmlProject> {

    // Verwaltung der Informationen:
    private final List<XmlProject> xmlProjektList;
    /**
     * The project currently being filled. A new one is created when a top-level project element
     * opens, and it is appended to the list when that element closes.
     */
    private XmlProject xmlProjekt;

    // Verwaltung des "ladens" der Elemente:
    private String aktuellerContainer = "root_xml_vorlage";
    /**
     * Name of the innermost element whose text is expected. After any end tag it falls back to the
     * container name, so characters() ignores text that follows a closing child.
     */
    private String aktuellerTag;
    private boolean isErpAbhaengig;
    /**
     * Text gathered for the current element. SAX may deliver one element's text in several
     * characters() calls, so the pieces are joined here; both start and end tags clear it.
     */
    private String tempCharacterString = "";
    /**
     * Filled from the key and value attributes of translated elements and read by
     * getTranslation().
     */
    private final Map<String, String> translationMap;

    // Konstruktor
    public XmlToObjectsProjekte(String xmlFilename) throws ParserConfigurationException, SAXException, IOException {
        this.xmlProjektList = new LinkedList<>();
        this.translationMap = new HashMap<>();
        File xmlDatei = new File(xmlFilename);

        // XML-Datei parsen, ohne externe Entities und DTDs nachzuladen:
        SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
        // These three features stop the parser from fetching external general entities, external
        // parameter entities and external DTDs. The last one is a feature of the Apache parser.
        saxParserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        saxParserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        saxParserFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        SAXParser saxParser = saxParserFactory.newSAXParser();
        // Parsing is synchronous and calls this object's callbacks, so the list and the map are
        // complete once the constructor returns.
        saxParser.parse(xmlDatei, this);
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qualifiedName, Attributes attributes){
        // A factory that is not namespace-aware, which is the default, passes an empty local name,
        // so the qualified name is used instead.
        String elementName = "".equals(localName)? qualifiedName:localName;
        tempCharacterString = "";

        // New sections are recognised only at root level. Elements with other names at that level
        // leave the state unchanged.
        if(aktuellerContainer.equals("root_xml_vorlage")){
            if(elementName.equals("header")){
                aktuellerTag = "header";
                aktuellerContainer = "header";
            }
            else if(elementName.equals("project")){
                aktuellerTag= "project";
                aktuellerContainer = "project";
                this.xmlProjekt = new XmlProject();
            }
            else if(elementName.equals("translations")){
                aktuellerTag = "translations";
                aktuellerContainer="translations";
            }
        }
        // Inside a section, each start tag becomes the target for text. This also covers the
        // section's own start tag, which the branch above has just switched to.
        if(aktuellerContainer.equals("header")){
            aktuellerTag = elementName;
        }
        else if(aktuellerContainer.equals("project")){
            aktuellerTag = elementName;
        }
        else if(aktuellerContainer.equals("translations")){
            aktuellerTag= elementName;
            // Translations are stored as soon as the tag opens, because they come from attributes
            // and not from text.
            if(elementName.equals("translated")){
                Map<String, String> attributeMap = getAttributes(attributes);
                String key = attributeMap.get("key");
                String value = attributeMap.get("value");
                translationMap.put(key, value);
            }
        }
    }

    /**
     * Builds a name-to-value map from the attributes, keyed by local name or, when that is empty,
     * by qualified name. A null argument gives an empty map.
     */
    public Map<String, String> getAttributes(Attributes attributes){
        Map<String, String> attributeMap = new HashMap<>();
            if (attributes != null) {
                for (int i = 0; i < attributes.getLength(); i++) {
                    String attributeName = attributes.getLocalName(i);
                    if ("".equals(attributeName)) {
                        attributeName = attributes.getQName(i);
                    }
                    attributeMap.put(attributeName, attributes.getValue(i));
                }
            }
        return attributeMap;
    }

    @Override
    public void endElement(String namespaceURI, String localName, String qualifiedName) {
        String elementName = "".equals(localName) ? qualifiedName:  localName;

        if(elementName.equals("header")){
            aktuellerTag="root_xml_vorlage";
            aktuellerContainer = "root_xml_vorlage";
        }
        else if(elementName.equals("project")){
            aktuellerTag = "root_xml_vorlage";
            aktuellerContainer = "root_xml_vorlage";
            // The finished project is added at its end tag. This is how the list keeps the order
            // of the file.
            this.xmlProjektList.add(this.xmlProjekt);
        }
        else if(elementName.equals("translations")){
            aktuellerTag = "root_xml_vorlage";
            aktuellerContainer = "root_xml_vorlage";
        }
        // Resetting the tag to the container means that whitespace between child elements, which
        // has tag "project" or "header", is ignored by characters().
        aktuellerTag = aktuellerContainer;
        tempCharacterString = "";
    }

    @Override
    public void characters(char[] buf, int offset, int len) throws SAXException {
        // The accumulated text is passed to the matching setter on every chunk. The last call
        // carries the full text, so for "Al" followed by "pha" the setter first gets "Al" and then
        // "Alpha".
        String zeichenkette = new String(buf, offset, len);

        // Wenn eine Zeichenkette erst verzögert gelesen wird, wird das neue mit dem alten zusamengesetzt
        if (tempCharacterString.equals("")) {
            tempCharacterString = zeichenkette;
        } else {
            tempCharacterString = tempCharacterString + zeichenkette;
        }

        // Hier werden der Header-Wert bzw. die Felder des aktuellen Projekts gefuellt:
        if(aktuellerContainer.equals("header")){
            // Inside the header, only is_erp_dependant is read. Text of any other header element
            // is gathered but never used.
            if(!aktuellerTag.equals("header")) {
                if (aktuellerTag.equals("is_erp_dependant")) {
                    setIsErpAbhaengig(tempCharacterString);
                }
            }
        }
        else if (aktuellerContainer.equals("project")){
            // Zeichen direkt im project-Tag selbst werden ignoriert
            if(!aktuellerTag.equals("project")){
                // Each known child tag of a project maps to one setter. Text under tags not listed
                // here is dropped.
                if(aktuellerTag.equals("project_number"))
                {
                    this.xmlProjekt.setNummer(tempCharacterString);
                }
                else if(aktuellerTag.equals("project_name")){
                    this.xmlProjekt.setName(tempCharacterString);
                }
                else if(aktuellerTag.equals("start_date"))
                {
                    this.xmlProjekt.setStartDatum(tempCharacterString);
                }
                else if(aktuellerTag.equals("end_date"))
                {
                    this.xmlProjekt.setEndeDatum(tempCharacterString);
                }
                else if(aktuellerTag.equals("erp_plan"))
                {
                    this.xmlProjekt.setErpPlan(tempCharacterString);
                }
                else if(aktuellerTag.equals("alternative_plan"))
                {
                    this.xmlProjekt.setErsatzPlan(tempCharacterString);
                }
                else if(aktuellerTag.equals("effective_plan"))
                {
                    this.xmlProjekt.setEffektiverPlan(tempCharacterString);
                }
                else if(aktuellerTag.equals("plan"))
                {
                    this.xmlProjekt.setPlan(tempCharacterString);
                }
                else if(aktuellerTag.equals("planable"))
                {
                    this.xmlProjekt.setPlanbar(tempCharacterString);
                }
                else if(aktuellerTag.equals("archieved_erp"))
                {
                    this.xmlProjekt.setGeleistetErp(tempCharacterString);
                }
                else if(aktuellerTag.equals("still_to_transfer"))
                {
                    this.xmlProjekt.setNochZuUebertragen(tempCharacterString);
                }
                else if(aktuellerTag.equals("admileo_delta_erp"))
                {
                    this.xmlProjekt.setDeltaAdmileoErp(tempCharacterString);
                }
                else if(aktuellerTag.equals("archieved"))
                {
                    this.xmlProjekt.setGeleistet(tempCharacterString);
                }
                else if(aktuellerTag.equals("still_to_achieve"))
                {
                    this.xmlProjekt.setNochZuLeisten(tempCharacterString);
                }
                else if(aktuellerTag.equals("degree_of_completion"))
                {
                    this.xmlProjekt.setFertigstellungsGrad(tempCharacterString);
                }
                else if(aktuellerTag.equals("order_value"))
                {
                    this.xmlProjekt.setAufragswert(tempCharacterString);
                }
            }
        }
    }

    public boolean isErpAbhaengig()
    {
        return isErpAbhaengig;
    }

    /**
     * Turns the header text into the flag through the shared helper. Because the setter runs again
     * for each text chunk, the final value comes from the full text.
     */
    public void setIsErpAbhaengig(String isErpAbhaengig) {
        this.isErpAbhaengig = createBooleanFromString(isErpAbhaengig);
    }

    /**
     * Adds a project after parsing. It lands after the parsed projects, and the iteration order
     * shows this.
     */
    public void addXmlProjekt(XmlProject xmlProjekt)
    {
        this.xmlProjektList.add(xmlProjekt);
    }

    @Override
    public Iterator<XmlProject> iterator() {
        return xmlProjektList.iterator();
    }

    public int size()
    {
        return xmlProjektList.size();
    }

    public String getTranslation(String key){
        // Falls back to the key itself when no translation is stored for it, or when the stored
        // value is null. For example, an unknown key "x" returns "x".
        return translationMap.get(key) == null ? key : translationMap.get(key);
    }

    /**
     * Passes the conversion to the XmlHelpers singleton, so the rules for empty or unexpected text
     * are decided there.
     */
    private Boolean createBooleanFromString(String booleanOderValueEmptyString) {
        return XmlHelpers.getInstance().createBooleanFromString(booleanOderValueEmptyString);
    }
}
