/*
 * Wraps the list of regulation elements; the implicit collection lets each regulation element sit
 * directly inside regulations with no extra wrapper element.
 */
package pl.teldator.autopay.sdk.model.regulations.items;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;

@XStreamAlias("regulations")
public class APRegulations {

    @XStreamImplicit(itemFieldName = "regulation")
    public ArrayList<APRegulation> regulationList;

    public ArrayList<APRegulation> getRegulationList() {
        return regulationList;
    }
}
