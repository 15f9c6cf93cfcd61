package xmlObjekte;

public class XmlHelpers {

    private static final XmlHelpers instance = new XmlHelpers();

    public static XmlHelpers getInstance() {
        return instance;
    }

    // "true" ergibt true, "false" oder ein leerer String false
    public Boolean createBooleanFromString(String booleanOderValueEmptyString) {
        // Case is ignored ("TRUE" gives true); null and any other text give false.
        return Boolean.valueOf(booleanOderValueEmptyString);
    }
}
