/*
 * Solves one axis of one widget by propagating values between anchor states: leftAnchor and
 * rightAnchor hold the start and end positions and mainAnchor holds the size. The static helpers
 * map a constraint anchor's target to an AnchorState on the target widget's horizontal or vertical
 * run. connect and connectBoth record which anchor states depend on which. solveDimension fills in
 * the size and then the two positions, once the anchors that both sides point to are resolved.
 * Subclasses supply applyConstraints, isSatisfied, resetSolver and update.
 */
package app.layout;

import solver.ArrayFactory;

import widgets.ConstraintAnchor;
import widgets.ConstraintWidget;

public abstract class WidgetSolver
    implements SolverStep
{
    public final MainAnchor mainAnchor = new MainAnchor(this);
    /**
     * Chooses how solveDimension sizes the widget when chainType is 3: 0 fills the gap, 1 caps the
     * widget's own dimension by the gap, 2 takes a share of the parent, and 3 follows the
     * dimension ratio. Other values leave the size unset.
     */
    public int mode;
    public int wrapMode = 0;
    public boolean resolved;
    public final AnchorState leftAnchor = new AnchorState(this);
    public final AnchorState rightAnchor = new AnchorState(this);
    public ConstraintWidget widget;
    /**
     * solveDimension computes a size only when this is 3; otherwise mainAnchor must already be
     * resolved before positions can follow.
     */
    public int chainType;
    public int weight = 1;
    public TargetInfo target;

    public WidgetSolver(ConstraintWidget constraintwidget)
    {
        resolved = false;
        widget = constraintwidget;
    }

    /**
     * Returns an anchor state on the widget the given anchor points to, or null when it points
     * nowhere. Target type codes map as 1 horizontal start, 2 vertical start, 3 horizontal end, 4
     * vertical end and 5 vertical center; any other code gives null. The axis follows the target's
     * type, not the caller.
     */
    public static AnchorState getStartAnchor(ConstraintAnchor constraintanchor)
    {
        ConstraintAnchor constraintanchor1 = constraintanchor.target;
        if (constraintanchor1 == null)
        {
            return null;
        }
        int i = ArrayFactory.typeOf(constraintanchor1.type);
        ConstraintWidget constraintwidget = constraintanchor1.owner;
        if (i != 1)
        {
            if (i != 2)
            {
                if (i != 3)
                {
                    if (i != 4)
                    {
                        if (i != 5)
                        {
                            return null;
                        } else
                        {
                            return constraintwidget.verticalRun.centerAnchor;
                        }
                    } else
                    {
                        return constraintwidget.verticalRun.rightAnchor;
                    }
                } else
                {
                    return constraintwidget.horizontalRun.rightAnchor;
                }
            } else
            {
                return constraintwidget.verticalRun.leftAnchor;
            }
        } else
        {
            return constraintwidget.horizontalRun.leftAnchor;
        }
    }

    /**
     * Makes the second anchor depend on the first; the strength is stored on the first anchor and
     * overwritten by each later call.
     */
    public static void connect(AnchorState anchorstate, AnchorState anchorstate1, int i)
    {
        anchorstate.dependents.add(anchorstate1);
        anchorstate.strength = i;
        anchorstate1.dependencies.add(anchorstate);
    }

    /**
     * Like getStartAnchor, but the caller picks the run by i: 0 for horizontal and any other value
     * for vertical. Codes 1 and 2 both give that run's start, codes 3 and 4 its end, and other
     * codes give null.
     */
    public static AnchorState getTargetAnchor(ConstraintAnchor constraintanchor, int i)
    {
        ConstraintAnchor constraintanchor1 = constraintanchor.target;
        if (constraintanchor1 == null)
        {
            return null;
        }
        ConstraintWidget constraintwidget = constraintanchor1.owner;
        WidgetSolver widgetsolver;
        if (i == 0)
        {
            widgetsolver = constraintwidget.horizontalRun;
        } else
        {
            widgetsolver = constraintwidget.verticalRun;
        }
        switch (ArrayFactory.typeOf(constraintanchor1.type))
        {
        default:
            return null;

        case 1: // '\001'
        case 2: // '\002'
            return widgetsolver.leftAnchor;

        case 3: // '\003'
        case 4: // '\004'
            return widgetsolver.rightAnchor;
        }
    }

    /**
     * j names the axis, 0 for horizontal and anything else for vertical. With no positive maximum
     * the size is raised to the minimum, for example min 50 and i 30 give 50. With a positive
     * maximum the result is the smaller of that maximum and i, for example max 200 and i 300 give
     * 200.
     */
    public final int clampSize(int i, int j)
    {
        int k = 0;
        if (j == 0)
        {
            ConstraintWidget constraintwidget = widget;
            k = constraintwidget.horizontalMax;
            j = Math.max(constraintwidget.horizontalMin, i);
            if (k > 0)
            {
                j = Math.min(k, i);
            }
            if (j != i)
            {
                k = j;
            } else
            {
                k = i;
            }
        } else
        {
            ConstraintWidget constraintwidget1 = widget;
            k = constraintwidget1.verticalMax;
            j = Math.max(constraintwidget1.verticalMin, i);
            if (k > 0)
            {
                j = Math.min(k, i);
            }
            if (j != i)
            {
                k = j;
            } else
            {
                k = i;
            }
        }
        return k;
    }

    /**
     * An unresolved size reads as 0, the same as a resolved size of 0.
     */
    public long getSolvedValue()
    {
        MainAnchor mainanchor = mainAnchor;
        if (mainanchor.resolved)
        {
            return mainanchor.value;
        } else
        {
            return 0L;
        }
    }

    public abstract void applyConstraints();

    /**
     * Registers anchorstate as a dependency of both anchorstate1 and mainanchor, and stores the
     * offset and owner on anchorstate.
     */
    public final void connectBoth(AnchorState anchorstate, AnchorState anchorstate1, int i, MainAnchor mainanchor)
    {
        anchorstate.dependents.add(anchorstate1);
        anchorstate.dependents.add(mainAnchor);
        anchorstate.offset = i;
        anchorstate.owner = mainanchor;
        anchorstate1.dependencies.add(anchorstate);
        mainanchor.dependencies.add(anchorstate);
    }

    public final void solveDimension(ConstraintAnchor constraintanchor, ConstraintAnchor constraintanchor1, int i)
    {
        // Both anchors need targets with a mapped type code, because a null here is dereferenced
        // at once. Nothing is set until both targets are resolved.
        AnchorState anchorstate = getStartAnchor(constraintanchor);
        AnchorState anchorstate1 = getStartAnchor(constraintanchor1);
        if (anchorstate.resolved && anchorstate1.resolved)
        {
            int j = anchorstate.value + constraintanchor.getMargin();
            int k = anchorstate1.value - constraintanchor1.getMargin();
            // Start and end positions include the margins; for example, targets at 0 and 400 with
            // margins of 8 give j 8, k 392 and a gap l of 384.
            int l = k - j;
            if (!mainAnchor.resolved && chainType == 3)
            {
                int i1 = mode;
                if (i1 == 0)
                {
                    // fill the space between both anchors
                    mainAnchor.setValue(clampSize(l, i));
                } else
                if (i1 == 1)
                {
                    // For example, a dimension of 500 in a 384 gap gives 384.
                    mainAnchor.setValue(Math.min(clampSize(mainAnchor.dimension, i), l));
                } else
                if (i1 == 2)
                {
                    // a percentage of the parent's size on the same axis
                    ConstraintWidget constraintwidget = widget.parent;
                    if (constraintwidget != null)
                    {
                        WidgetSolver widgetsolver;
                        if (i == 0)
                        {
                            widgetsolver = constraintwidget.horizontalRun;
                        } else
                        {
                            widgetsolver = constraintwidget.verticalRun;
                        }
                        MainAnchor mainanchor = widgetsolver.mainAnchor;
                        // Waits until the parent's size on this axis is known. The product is
                        // rounded half up and then clamped; for example, a parent of 720 at 0.5
                        // gives 360.
                        if (mainanchor.resolved)
                        {
                            float f;
                            if (i == 0)
                            {
                                f = widget.horizontalMatchPercent;
                            } else
                            {
                                f = widget.verticalMatchPercent;
                            }
                            mainAnchor.setValue(clampSize((int)((float)mainanchor.value * f + 0.5F), i));
                        }
                    }
                } else
                if (i1 == 3)
                {
                    // derived from the other axis through the dimension ratio
                    ConstraintWidget constraintwidget1 = widget;
                    WidgetSolver widgetsolver1 = constraintwidget1.horizontalRun;
                    WidgetSolver widgetsolver2 = constraintwidget1.verticalRun;
                    // Skipped when both axes are ratio-driven, since neither could supply the
                    // other's size.
                    if (widgetsolver1.chainType != 3 || widgetsolver1.mode != 3 || widgetsolver2.chainType != 3 || widgetsolver2.mode != 3)
                    {
                        WidgetSolver widgetsolver3;
                        if (i == 0)
                        {
                            widgetsolver3 = widgetsolver2;
                        } else
                        {
                            widgetsolver3 = widgetsolver1;
                        }
                        MainAnchor mainanchor1 = widgetsolver3.mainAnchor;
                        if (mainanchor1.resolved)
                        {
                            float f1 = constraintwidget1.dimensionRatio;
                            int j1;
                            // The vertical size divides the horizontal one by the ratio, and the
                            // horizontal size multiplies the vertical one. For example, ratio 2
                            // turns a height of 100 into a width of 200, and a width of 200 into a
                            // height of 100. This size is not clamped.
                            if (i == 1)
                            {
                                j1 = (int)(((float)mainanchor1.value / f1) + 0.5F);
                            } else
                            {
                                j1 = (int)((float)mainanchor1.value * f1 + 0.5F);
                            }
                            mainAnchor.setValue(j1);
                        }
                    }
                }
            }
            // Positions wait until the size is known.
            if (!mainAnchor.resolved)
            {
                return;
            }
            int k1 = mainAnchor.value;
            // A size equal to the gap pins both edges to the margin-adjusted targets.
            if (k1 == l)
            {
                leftAnchor.setValue(j);
                rightAnchor.setValue(k);
                return;
            }
            float f2;
            if (i == 0)
            {
                f2 = widget.horizontalBias;
            } else
            {
                f2 = widget.verticalBias;
            }
            // When both sides point to the same anchor, the margins are dropped and the widget is
            // centered on that point; for example, both targets at 100 with size 40 give 80 and
            // 120.
            if (anchorstate == anchorstate1)
            {
                j = anchorstate.value;
                k = anchorstate1.value;
                f2 = 0.5F;
            }
            // The slack left after the size is split by the bias and rounded half up. For example,
            // j 8, k 392, size 184 and bias 0.5 give a slack of 200, a start of 108 and an end of
            // 292.
            leftAnchor.setValue((int)((float)(k - j - k1) * f2 + ((float)j + 0.5F)));
            rightAnchor.setValue(leftAnchor.value + mainAnchor.value);
        }
    }

    public abstract boolean isSatisfied();

    public abstract void resetSolver();

    public abstract void update();
}
