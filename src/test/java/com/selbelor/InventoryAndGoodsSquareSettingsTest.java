/*
 * Checks three lookups against rows seeded directly with JdbcTemplate. The first is the inventory
 * refresh route, which rewrites or clears supplier material numbers from
 * purchase_material_relation. The second is the person-in-charge lookup of a supplier talent
 * record, and the third is the brand list of the goods square query settings. Services are
 * injected and called directly, except the refresh, which goes through the HTTP route with a
 * token. Every test first deletes rows under its own id prefix, so leftovers from an earlier run
 * cannot change the results.
 */
package com.selbelor;

import cn.hutool.core.lang.Pair;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ImUserDTO;
import com.selbelor.modules.alliance.service.GoodsLabelGroupService;
import com.selbelor.modules.api.service.impl.PurchaserTalentManageRecordRpcService;
import com.selbelor.modules.im.api.dto.ImRecordDto;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Part 050 and its neighbours: the purchase inventory refresh, the person in charge of a supplier
 * talent record and the goods square query settings.
 */
class InventoryAndGoodsSquareSettingsTest extends SrmTestSupport {

    @Autowired
    private PurchaserTalentManageRecordRpcService purchaserTalentManageRecordRpcService;

    @Autowired
    private GoodsLabelGroupService goodsLabelGroupService;

    /**
     * None of the tests in this class sets a tenant itself; the clear still runs after each one,
     * so any tenant left bound is removed.
     */
    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    @Test
    void purchaseInventoryRefreshClearsTheSupplierMaterialOfARowWhoseRelationIsGone() {
        // The LIKE on the prefix removes both inventory rows, p050mInvGone and p050mInvKept, in
        // one statement.
        jdbcTemplate.update("delete from purchase_material_inventory where id like 'p050mInv%'");
        jdbcTemplate.update("delete from purchase_material_relation where id like 'p050mRel%'");
        // The only relation maps material p050mM1 to supplier material p050mS1 and is not blocked.
        // No relation exists for p050mM2.
        jdbcTemplate.update("insert into purchase_material_relation (id, els_account, material_number, sale_material_number, is_blocked, is_deleted) "
                + "values ('p050mRel', ?, 'p050mM1', 'p050mS1', '0', 0)", ELS_ACCOUNT);
        // the relation of p050mM2 was removed, the row still carries its old supplier material
        jdbcTemplate.update("insert into purchase_material_inventory (id, els_account, material_number, to_material_number, status, is_deleted) "
                + "values ('p050mInvGone', ?, 'p050mM2', 'p050mS2', '1', 0)", ELS_ACCOUNT);
        // This row has a live relation but carries the stale supplier material p050mS0, so the
        // refresh is expected to rewrite it to p050mS1.
        jdbcTemplate.update("insert into purchase_material_inventory (id, els_account, material_number, to_material_number, status, is_deleted) "
                + "values ('p050mInvKept', ?, 'p050mM1', 'p050mS0', '1', 0)", ELS_ACCOUNT);

        call(HttpMethod.POST, "/material/purchaseMaterialInventory/refresh", null, token());

        // Ordering by id puts p050mInvGone before p050mInvKept. The expected list therefore reads
        // null for the row whose relation is gone, then p050mS1 for the row rewritten from its
        // relation.
        assertThat(jdbcTemplate.queryForList("select to_material_number from purchase_material_inventory where id like 'p050mInv%' order by id",
                String.class)).containsExactly(null, "p050mS1");
    }

    @Test
    void supplierTalentRecordIsTalkedAboutWithTheSubAccountOfItsAccount() {
        jdbcTemplate.update("delete from mcn_supplier_talent_manage_head where id = 'p050mTalent'");
        // The record's to_els_account, p050mSup_1002, is the value the lookup must return as the
        // only person in charge.
        jdbcTemplate.update("insert into mcn_supplier_talent_manage_head (id, els_account, to_els_account, is_deleted) "
                + "values ('p050mTalent', ?, 'p050mSup_1002', 0)", ELS_ACCOUNT);
        ImRecordDto record = new ImRecordDto();
        record.setRecordId("p050mTalent");
        // The recordId points at the seeded head, and the type string names the record kind being
        // looked up.
        record.setType("supplierTalentManage");

        List<ImUserDTO> users = purchaserTalentManageRecordRpcService.getRecordPersonInCharge(record);

        assertThat(users).extracting(ImUserDTO::getElsAccount).containsExactly("p050mSup_1002");
    }

    @Test
    void goodsSquareQuerySettingsGiveOnlyTheBrandsOfTheAccount() {
        jdbcTemplate.update("delete from mcn_goods_square where id like 'p050mGoods%'");
        jdbcTemplate.update("delete from els_dict_item where id like 'p050mBrand%'");
        jdbcTemplate.update("delete from els_dict where id = 'p050mDict'");
        // The dictionary coded 'brand' belongs to p050mAcc and holds two items, p050mB1 and
        // p050mB2, with sort_order 1 and 2.
        jdbcTemplate.update("insert into els_dict (id, els_account, dict_name, dict_code, is_deleted) values ('p050mDict', 'p050mAcc', 'brand', 'brand', 0)");
        jdbcTemplate.update("insert into els_dict_item (id, els_account, dict_id, item_text, item_value, sort_order, is_deleted) "
                + "values ('p050mBrand1', 'p050mAcc', 'p050mDict', 'Brand one', 'p050mB1', 1, 0)");
        jdbcTemplate.update("insert into els_dict_item (id, els_account, dict_id, item_text, item_value, sort_order, is_deleted) "
                + "values ('p050mBrand2', 'p050mAcc', 'p050mDict', 'Brand two', 'p050mB2', 2, 0)");
        // Only p050mB1 appears on goods of p050mAcc; p050mB2 appears only on goods of another
        // account, p050mOth.
        jdbcTemplate.update("insert into mcn_goods_square (id, els_account, brand_name, label_id, is_deleted) values ('p050mGoodsOwn', 'p050mAcc', 'p050mB1', 'p050mLabel1', 0)");
        jdbcTemplate.update("insert into mcn_goods_square (id, els_account, brand_name, label_id, is_deleted) values ('p050mGoodsOther', 'p050mOth', 'p050mB2', 'p050mLabel2', 0)");

        List<Pair<String, String>> brands = goodsLabelGroupService.getQueryConfig("p050mAcc").getBrand();

        // Both brands are in p050mAcc's dictionary, so expecting only p050mB1 shows the list is
        // narrowed to the brands the account's own goods carry, not every dictionary item.
        assertThat(brands).extracting(Pair::getKey).containsExactly("p050mB1");
    }
}
