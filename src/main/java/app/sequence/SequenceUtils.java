/*
 * Collects every element of a Sequence into a List, avoiding an ArrayList for small results.
 */
package app.sequence;

import Lpt7.lpt7_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.collect.lpt1_2;

public abstract class SequenceUtils extends SequenceBase {
    public static List toList(Sequence sequence) {
        Iterator iterator = sequence.iterator();
        if (!iterator.hasNext()) {
            // An empty sequence returns lpt1_2.goto_ without building a list.
            return lpt1_2.goto_;
        }
        Object next = iterator.next();
        if (!iterator.hasNext()) {
            // Exactly one element goes through lpt7_2.final_; two or more, for example a, b, c,
            // fill a new ArrayList in order.
            return lpt7_2.final_(next);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(next);
        while (iterator.hasNext()) {
            arrayList.add(iterator.next());
        }
        return arrayList;
    }
}
