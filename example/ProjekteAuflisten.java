/*
 * Prints the projects of the XML file named by the first argument as a pipe-separated table. It
 * prints three things in order: whether the file is marked ERP-dependent, a header row of
 * translated column names, then one row per project in iteration order. The tag array and the
 * getter order in the loop must stay aligned column for column.
 */
import java.util.Arrays;
import java.util.stream.Collectors;

import excel.projekte.XmlToObjectsProjekte;
import xmlObjekte.XmlProject;

// Aufruf nach dem Build: java -cp target/classes example/ProjekteAuflisten.java example/projekte.xml
public class ProjekteAuflisten {

    public static void main(String[] args) throws Exception {
        // With no argument, args[0] throws ArrayIndexOutOfBoundsException before any file is read.
        XmlToObjectsProjekte projekte = new XmlToObjectsProjekte(args[0]);
        System.out.println("ERP-abhaengig: " + projekte.isErpAbhaengig());

        String[] tags = {"project_number", "project_name", "start_date", "end_date", "erp_plan",
                "alternative_plan", "effective_plan", "plan", "planable", "archieved_erp", "still_to_transfer",
                "admileo_delta_erp", "archieved", "still_to_achieve", "degree_of_completion", "order_value"};
        System.out.println(Arrays.stream(tags).map(projekte::getTranslation).collect(Collectors.joining(" | ")));

        for (XmlProject p : projekte) {
            // String.join writes a null value as "null", so an empty tag, which the reader leaves
            // null, shows up that way in its column.
            System.out.println(String.join(" | ", p.getNummer(), p.getName(), p.getStartDatum(), p.getEndeDatum(),
                    p.getErpPlan(), p.getErsatzPlan(), p.getEffektiverPlan(), p.getPlan(), p.getPlanbar(),
                    p.getGeleistetErp(), p.getNochZuUebertragen(), p.getDeltaAdmileoErp(), p.getGeleistet(),
                    p.getNochZuLeisten(), p.getFertigstellungsGrad(), p.getAufragswert()));
        }
    }
}
