package com.selbelor;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.material.entity.PurchaseMaterialCode;
import com.selbelor.modules.material.service.PurchaseMaterialCodeService;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Part 050: the material category sync, the material create API and the danger qualification job.
 */
class Part050Test extends SrmTestSupport {

    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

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

        service.batchSaveMain(batch, null, null, "p050");
        List<PurchaseMaterialCode> again = new ArrayList<>();
        again.add(materialCode("p050Src", "P050-C"));
        service.batchSaveMain(again, null, null, "p050");

        assertThat(jdbcTemplate.queryForList("select cate_code from purchase_material_code where source_id = 'p050Src'", String.class))
                .containsExactly("P050-C");
    }
}
