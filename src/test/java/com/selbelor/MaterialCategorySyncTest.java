/*
 * Checks the material category sync, the material create API and a scheduled job. Each test calls
 * Spring beans looked up by name or type, with the tenant set on TenantContext, then reads the
 * tables through jdbcTemplate. materialCode builds unsaved category entities that share an account
 * and differ by source id and code. clearTenant runs after each test, yet the job test checks the
 * tenant itself, because it must be gone as soon as execute returns.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.OpenApiRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialCode;
import com.selbelor.modules.material.service.PurchaseMaterialCodeService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Part 050: the material category sync, the material create API and the danger qualification job.
 */
class MaterialCategorySyncTest extends SrmTestSupport {

    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    /**
     * Sets only account, source id and code and no id, so the service itself must decide whether
     * the row is new.
     */
    private PurchaseMaterialCode materialCode(String sourceId, String cateCode) {
        PurchaseMaterialCode code = new PurchaseMaterialCode();
        code.setElsAccount(ELS_ACCOUNT);
        code.setSourceId(sourceId);
        code.setCateCode(cateCode);
        return code;
    }

    @Test
    void materialCodeSyncSavesARepeatedNewSourceIdOnceAndRunsAgain() {
        jdbcTemplate.update("delete from purchase_material_code where source_id = 'p050Src'");
        TenantContext.setTenant(ELS_ACCOUNT);
        PurchaseMaterialCodeService service = SpringContextUtils.getBean(PurchaseMaterialCodeService.class);
        List<PurchaseMaterialCode> batch = new ArrayList<>();
        batch.add(materialCode("p050Src", "P050-A"));
        batch.add(materialCode("p050Src", "P050-B"));

        // Both entries carry source id p050Src, and the first save must store one row for them,
        // not two.
        service.batchSaveMain(batch, null, null, "p050");
        List<PurchaseMaterialCode> again = new ArrayList<>();
        again.add(materialCode("p050Src", "P050-C"));
        // The second save has the same source id and a new code, so it must reuse that row.
        service.batchSaveMain(again, null, null, "p050");

        // A single row holding P050-C proves the repeated source id was saved once and then
        // updated on the next run.
        assertThat(jdbcTemplate.queryForList("select cate_code from purchase_material_code where source_id = 'p050Src'", String.class))
                .containsExactly("P050-C");
    }

    @Test
    void materialCreateApiKeepsTheUnitsOfAHeadSentWithoutItems() {
        jdbcTemplate.update("delete from purchase_material_unit where head_id = 'p050Head'");
        jdbcTemplate.update("delete from purchase_material_head where id = 'p050Head'");
        TenantContext.setTenant(ELS_ACCOUNT);
        JSONObject unit = new JSONObject();
        unit.put("basicUnit", "kg");
        unit.put("basicAmount", 1000);
        unit.put("objectUnit", "t");
        unit.put("objectAmount", 1);
        JSONArray units = new JSONArray();
        units.add(unit);
        JSONObject head = new JSONObject();
        head.put("id", "p050Head");
        head.put("materialNumber", "M-P050");
        // The head carries only a unit list and no item list.
        head.put("purchaseMaterialMeterUnitList", units);
        JSONArray data = new JSONArray();
        data.add(head);

        // An empty template head and empty maps are enough for the create path checked here.
        SpringContextUtils.getBean("createMaterial", OpenApiRpcService.class)
                .doCreateInvoke(data, new TemplateHeadDTO(), new HashMap<>(), new HashMap<>());

        // The one unit sent, object unit t, must be stored under the head.
        assertThat(jdbcTemplate.queryForList("select object_unit from purchase_material_unit where head_id = 'p050Head'", String.class))
                .containsExactly("t");
    }

    @Test
    void dangerQualificationJobLeavesNoTenantOnItsThread() {
        // The tenant is passed as tenantId in the job's JSON parameter.
        SpringContextUtils.getBean("supplierDangerQualifyJob", JobRpcService.class).execute("{\"tenantId\":\"" + ELS_ACCOUNT + "\"}");

        // Checked before clearTenant runs, so a tenant the job left set would fail here.
        assertThat(TenantContext.getTenant()).isNull();
    }
}
