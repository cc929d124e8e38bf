/*
 * Reply to the barcode allocation request, returning the result as one Range element of
 * IntegerRangeType rather than one element per barcode; range stays null if the reply has no
 * Range.
 */
package de.daltalix.daltalix.junior;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "range"
})
@XmlRootElement(name = "allocateBlancAthleteBarcodeResponse")
public class AllocateBlancAthleteBarcodeResponse {

    @XmlElement(name = "Range")
    protected IntegerRangeType range;

    public IntegerRangeType getRange() {
        return range;
    }

    public void setRange(IntegerRangeType value) {
        this.range = value;
    }

}
