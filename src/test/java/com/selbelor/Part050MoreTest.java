package com.selbelor;

import com.selbelor.config.mybatis.TenantContext;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Part 050 and its neighbours: the purchase inventory refresh.
 */
class Part050MoreTest extends SrmTestSupport {

    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    @Test
    void purchaseInventoryRefreshClearsTheSupplierMaterialOfARowWhoseRelationIsGone() {
        jdbcTemplate.update("delete from purchase_material_inventory where id like 'p050mInv%'");
        jdbcTemplate.update("delete from purchase_material_relation where id like 'p050mRel%'");
        jdbcTemplate.update("insert into purchase_material_relation (id, els_account, material_number, sale_material_number, is_blocked, is_deleted) "
                + "values ('p050mRel', ?, 'p050mM1', 'p050mS1', '0', 0)", ELS_ACCOUNT);
        // the relation of p050mM2 was removed, the row still carries its old supplier material
        jdbcTemplate.update("insert into purchase_material_inventory (id, els_account, material_number, to_material_number, status, is_deleted) "
                + "values ('p050mInvGone', ?, 'p050mM2', 'p050mS2', '1', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into purchase_material_inventory (id, els_account, material_number, to_material_number, status, is_deleted) "
                + "values ('p050mInvKept', ?, 'p050mM1', 'p050mS0', '1', 0)", ELS_ACCOUNT);

        call(HttpMethod.POST, "/material/purchaseMaterialInventory/refresh", null, token());

        assertThat(jdbcTemplate.queryForList("select to_material_number from purchase_material_inventory where id like 'p050mInv%' order by id",
                String.class)).containsExactly(null, "p050mS1");
    }
}
