/*
 * Groups constraint widgets into a chain for one orientation and measures them. applyChain copies
 * this chain's widgets into another chain and stamps each widget with that chain's id. refresh
 * repeats that for the chain recorded in lastChainId and drops this chain from a list once it is
 * empty. measure loads the widgets' parent container and the widgets into a linear system, solves
 * it, records one WidgetMeasure per widget and returns the container's span. The system is reset
 * at the start and end of measure, so it holds nothing from this chain afterwards.
 */
package app.layout;

import app.compat.ImageUtils;

import chains.ImagePathResolver;

import java.util.ArrayList;

import solver.LinearSystem;

import widgets.ConstraintWidget;
import widgets.ConstraintWidgetContainer;

public final class WidgetChain
{
    public static int nextId;
    /**
     * Filled by measure with one WidgetMeasure per widget and replaced by a new list on every
     * call.
     */
    public ArrayList measures;
    public int orientation;
    public int chainId;
    /**
     * Id of the chain this one was last applied to; refresh acts only when it is not -1.
     */
    public int lastChainId;
    public ArrayList widgets;

    /**
     * Widgets are added to the other chain only if absent, so repeating the call adds no
     * duplicates, and this chain keeps its own list. Orientation 0 sets the horizontal chain id
     * and any other value sets the vertical one.
     */
    public final void applyChain(int orientation, WidgetChain widgetChain)
    {
        for (int i = 0; i < widgets.size(); i++)
        {
            ConstraintWidget constraintwidget = (ConstraintWidget)widgets.get(i);
            ArrayList arraylist = widgetChain.widgets;
            if (!arraylist.contains(constraintwidget))
            {
                arraylist.add(constraintwidget);
            }
            int j = widgetChain.chainId;
            if (orientation == 0)
            {
                constraintwidget.horizontalChainId = j;
            } else
            {
                constraintwidget.verticalChainId = j;
            }
        }

        lastChainId = widgetChain.chainId;
    }

    public final void refresh(ArrayList arraylist)
    {
        int i = widgets.size();
        // The widget count is read once, before any applyChain call. For example, with lastChainId
        // 3 and a list holding a chain whose chainId is 3, these widgets are copied into that
        // chain.
        if (lastChainId != -1 && i > 0)
        {
            for (int j = 0; j < arraylist.size(); j++)
            {
                WidgetChain widgetchain = (WidgetChain)arraylist.get(j);
                if (lastChainId == widgetchain.chainId)
                {
                    applyChain(orientation, widgetchain);
                }
            }

        }

        // An empty chain removes itself from the caller's list.
        if (i == 0)
        {
            arraylist.remove(this);
        }
    }

    // Solves the chain's widgets alone and returns the span they cover along the given orientation.
    public final int measure(LinearSystem system, int orientation)
    {
        ArrayList arraylist = widgets;
        int size = arraylist.size();
        if (size == 0)
        {
            return 0;
        }
        // The first widget's parent is taken as the container; it must be a
        // ConstraintWidgetContainer or the cast throws.
        ConstraintWidgetContainer container = (ConstraintWidgetContainer)((ConstraintWidget)arraylist.get(0)).parent;
        system.reset();
        container.addToSolver(system, false);
        for (int i = 0; i < arraylist.size(); i++)
        {
            ((ConstraintWidget)arraylist.get(i)).addToSolver(system, false);
        }

        // Chains are applied only for orientation 0 or 1, and only when the container has chains
        // on that axis; the measures are built for every widget either way.
        if (orientation == 0 && container.horizontalChainCount > 0)
        {
            ImagePathResolver.applyChains(container, system, arraylist, 0);
        }
        if (orientation == 1 && container.verticalChainCount > 0)
        {
            ImagePathResolver.applyChains(container, system, arraylist, 1);
        }
        // A solver failure is printed, and measuring carries on with whatever values the system
        // holds.
        try
        {
            system.solve();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        measures = new ArrayList();
        for (int j = 0; j < arraylist.size(); j++)
        {
            ConstraintWidget constraintwidget = (ConstraintWidget)arraylist.get(j);
            WidgetMeasure widgetmeasure = new WidgetMeasure(this, constraintwidget, system, orientation);
            measures.add(widgetmeasure);
        }

        int start;
        int end;
        if (orientation == 0)
        {
            // Edges are resolved before the reset; for example, left 0 and right 720 return 720.
            // Any non-zero orientation reads top and bottom instead.
            start = LinearSystem.resolveValue(container.left);
            end = LinearSystem.resolveValue(container.right);
            system.reset();
        } else
        {
            start = LinearSystem.resolveValue(container.top);
            end = LinearSystem.resolveValue(container.bottom);
            system.reset();
        }
        return end - start;
    }

    @Override
    public final String toString()
    {
        StringBuilder stringbuilder = new StringBuilder();
        int i = orientation;
        String s1;
        if (i == 0)
        {
            s1 = "Horizontal";
        } else
        if (i == 1)
        {
            s1 = "Vertical";
        } else
        if (i == 2)
        {
            s1 = "Both";
        } else
        {
            s1 = "Unknown";
        }
        // Orientation 2 prints as Both and any value outside 0 to 2 as Unknown, followed by the
        // chain id and each widget's debug name.
        s1 = ImageUtils.appendIntAndString(stringbuilder.append(s1).append(" ["), chainId, "] <");
        for (ConstraintWidget constraintwidget : (ArrayList<ConstraintWidget>) widgets)
        {
            s1 = ImageUtils.newBuilderPair(s1, " ").append(constraintwidget.debugName).toString();
        }
        return ImageUtils.concatTwo(s1, " >");
    }
}
