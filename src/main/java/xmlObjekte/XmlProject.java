/*
 * Holds one project's sixteen values, each with a plain getter and setter, without parsing or
 * validation. The reader fills them tag by tag. The test shows the tags mapping onto the fields in
 * declaration order, from project_number to nummer through order_value to aufragswert. An empty
 * tag such as <plan></plan> leaves its field null rather than an empty string.
 */
package xmlObjekte;

// Ein Projekt aus der XML-Datei; die Werte bleiben Strings, wie sie gelesen wurden.
public class XmlProject {

    /**
     * Filled from project_number; the test uses values like "P-2", so it is not necessarily
     * numeric.
     */
    private String nummer;
    /**
     * Filled from project_name with XML entities already decoded, e.g. "Wartung &amp; Service"
     * arrives as "Wartung & Service".
     */
    private String name;
    /**
     * Filled from start_date and kept in whatever text form the file uses; no date parsing happens
     * here.
     */
    private String startDatum;
    private String endeDatum;
    private String erpPlan;
    /**
     * Filled from alternative_plan.
     */
    private String ersatzPlan;
    /**
     * Filled from effective_plan.
     */
    private String effektiverPlan;
    /**
     * Filled from plan; stays null when the tag is present but empty.
     */
    private String plan;
    /**
     * Filled from planable and kept as text, not converted to a boolean.
     */
    private String planbar;
    /**
     * Filled from archieved_erp.
     */
    private String geleistetErp;
    private String nochZuUebertragen;
    /**
     * Filled from admileo_delta_erp.
     */
    private String deltaAdmileoErp;
    private String geleistet;
    private String nochZuLeisten;
    /**
     * Filled from degree_of_completion.
     */
    private String fertigstellungsGrad;
    /**
     * Filled from order_value, the last of the sixteen tags and the last table column.
     */
    private String aufragswert;

    public String getNummer() {
        return nummer;
    }

    public void setNummer(String nummer) {
        this.nummer = nummer;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartDatum() {
        return startDatum;
    }

    public void setStartDatum(String startDatum) {
        this.startDatum = startDatum;
    }

    public String getEndeDatum() {
        return endeDatum;
    }

    public void setEndeDatum(String endeDatum) {
        this.endeDatum = endeDatum;
    }

    public String getErpPlan() {
        return erpPlan;
    }

    public void setErpPlan(String erpPlan) {
        this.erpPlan = erpPlan;
    }

    public String getErsatzPlan() {
        return ersatzPlan;
    }

    public void setErsatzPlan(String ersatzPlan) {
        this.ersatzPlan = ersatzPlan;
    }

    public String getEffektiverPlan() {
        return effektiverPlan;
    }

    public void setEffektiverPlan(String effektiverPlan) {
        this.effektiverPlan = effektiverPlan;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public String getPlanbar() {
        return planbar;
    }

    public void setPlanbar(String planbar) {
        this.planbar = planbar;
    }

    public String getGeleistetErp() {
        return geleistetErp;
    }

    public void setGeleistetErp(String geleistetErp) {
        this.geleistetErp = geleistetErp;
    }

    public String getNochZuUebertragen() {
        return nochZuUebertragen;
    }

    public void setNochZuUebertragen(String nochZuUebertragen) {
        this.nochZuUebertragen = nochZuUebertragen;
    }

    public String getDeltaAdmileoErp() {
        return deltaAdmileoErp;
    }

    public void setDeltaAdmileoErp(String deltaAdmileoErp) {
        this.deltaAdmileoErp = deltaAdmileoErp;
    }

    public String getGeleistet() {
        return geleistet;
    }

    public void setGeleistet(String geleistet) {
        this.geleistet = geleistet;
    }

    public String getNochZuLeisten() {
        return nochZuLeisten;
    }

    public void setNochZuLeisten(String nochZuLeisten) {
        this.nochZuLeisten = nochZuLeisten;
    }

    public String getFertigstellungsGrad() {
        return fertigstellungsGrad;
    }

    public void setFertigstellungsGrad(String fertigstellungsGrad) {
        this.fertigstellungsGrad = fertigstellungsGrad;
    }

    public String getAufragswert() {
        return aufragswert;
    }

    /**
     * Like every setter here it stores null or any string unchecked, so a later write overwrites a
     * value read from the file.
     */
    public void setAufragswert(String aufragswert) {
        this.aufragswert = aufragswert;
    }
}
