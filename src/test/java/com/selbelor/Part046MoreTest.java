package com.selbelor;

import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.lp.utils.LpOptimator;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * Part 046, more: the linear programming solve, the LP solve head lookups and the tender project
 * approval items.
 */
class Part046MoreTest extends SrmTestSupport {

    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    @Test
    void solveWithoutAFeasibleSolutionFails() {
        // x <= 1 and x = 5 cannot both hold
        assertThatThrownBy(() -> LpOptimator.optimate(new int[]{1}, new int[][]{{1}}, null, new int[][]{{1}},
                new int[]{1}, null, new int[]{5}, new int[]{})).isInstanceOf(Exception.class);
    }
}
