/*
 * Keeps the objective and constraint rows in memory until solve passes them to the commons-math3
 * simplex solver, whose point and value the getters then return.
 */
package lpsolve;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.math3.optim.MaxIter;
import org.apache.commons.math3.optim.PointValuePair;
import org.apache.commons.math3.optim.linear.LinearConstraint;
import org.apache.commons.math3.optim.linear.LinearConstraintSet;
import org.apache.commons.math3.optim.linear.LinearObjectiveFunction;
import org.apache.commons.math3.optim.linear.NonNegativeConstraint;
import org.apache.commons.math3.optim.linear.Relationship;
import org.apache.commons.math3.optim.linear.SimplexSolver;
import org.apache.commons.math3.optim.nonlinear.scalar.GoalType;

/**
 * Stand-in for the LpSolve class of the lp_solve 5.5 Java wrapper (lpsolve55j, over a native
 * library that no registry serves): the members that the LP optimiser (LpOptimator) calls, solving the
 * linear model with the simplex solver of commons-math3 (variables at least 0, minimised as
 * lp_solve does).
 */
public class LpSolve {

    public static final int LE = 1;
    public static final int GE = 2;
    public static final int EQ = 3;
    public static final int OPTIMAL = 0;
    public static final int SUBOPTIMAL = 1;
    public static final int INFEASIBLE = 2;

    private final int columns;
    private double[] objective;
    private final List<LinearConstraint> constraints = new ArrayList<>();
    private double[] variables;
    private double objectiveValue;

    private LpSolve(int columns) {
        this.columns = columns;
        this.objective = new double[columns];
        this.variables = new double[columns];
    }

    public static LpSolve makeLp(int rows, int columns) {
        return new LpSolve(columns);
    }

    private double[] parse(String row) {
        double[] values = Arrays.stream(row.trim().split("\\s+")).mapToDouble(Double::parseDouble).toArray();
        return Arrays.copyOf(values, columns);
    }

    public void strSetObjFn(String row) {
        objective = parse(row);
    }

    public void strAddConstraint(String row, int type, double rh) {
        Relationship relationship = type == LE ? Relationship.LEQ : type == GE ? Relationship.GEQ : Relationship.EQ;
        constraints.add(new LinearConstraint(parse(row), relationship, rh));
    }

    /** Integer columns are solved as continuous ones. */
    public void setInt(int column, boolean isInt) {
    }

    public void setUpbo(int column, double value) {
        double[] row = new double[columns];
        row[column - 1] = 1;
        constraints.add(new LinearConstraint(row, Relationship.LEQ, value));
    }

    public int solve() {
        try {
            PointValuePair result = new SimplexSolver().optimize(new MaxIter(10000), new LinearObjectiveFunction(objective, 0),
                    new LinearConstraintSet(constraints), GoalType.MINIMIZE, new NonNegativeConstraint(true));
            variables = result.getPoint();
            objectiveValue = result.getValue();
            return OPTIMAL;
        } catch (RuntimeException e) {
            return INFEASIBLE;
        }
    }

    /**
     * Empty in this stub, whereas lp_solve frees the native model here.
     */
    public void deleteLp() {
    }

    public double getObjective() {
        return objectiveValue;
    }

    public double[] getPtrVariables() {
        return variables;
    }

    public double getInfinite() {
        return 1.0e30;
    }

    public int getSolutioncount() {
        return 1;
    }

    public int getScaling() {
        return 196;
    }

    public long getTimeout() {
        return 0;
    }
}
