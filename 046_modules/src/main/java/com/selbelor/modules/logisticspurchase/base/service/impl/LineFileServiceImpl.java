/*
 * Maintains line records that join a start code to an arrive code. Save and update both run a
 * check that sets a blank center point to "0" and requires the line type, both endpoint codes and
 * the kilometre value. Save also fills a blank line number from an RPC code generator and sets the
 * not-deleted flag before inserting. Freeze and thaw change the status by id and treat zero
 * affected rows as an error.
 */
package com.selbelor.modules.logisticspurchase.base.service.impl;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.logisticspurchase.base.entity.LineFile;
import com.selbelor.modules.logisticspurchase.base.enumerate.StatusEnum;
import com.selbelor.modules.logisticspurchase.base.mapper.LineFileMapper;
import com.selbelor.modules.logisticspurchase.base.service.LineFileService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class LineFileServiceImpl extends BaseServiceImpl<LineFileMapper, LineFile> implements LineFileService {

    @Override
    public void saveLineFile(LineFile lineFile) {
        this.check(lineFile);
        // 设置线路编号
        if (StrUtil.isBlank(lineFile.getLineNumber())) {
            // This runs only when no line number was given, and after the check, so a line that
            // fails validation requests no code.
            BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
            String nextCode = baseRpcService.getNextCode("srmLineNumber", lineFile);
            lineFile.setLineNumber(nextCode);
        }
        // 设置默认值
        lineFile.setDeleted(CommonConstant.DEL_FLAG_0);
        // Only the deleted flag is defaulted here; the status stays as the caller set it.
        this.baseMapper.insert(lineFile);
    }

    /**
     * 数据校验
     */
    private void check(LineFile lineFile) {
        //中间地默认0
        if (StrUtil.isBlank(lineFile.getCenterPoint())) {
            // The check changes its argument, so the "0" set here is what save or update then
            // writes.
            lineFile.setCenterPoint("0");
        }
        Assert.isNotBlank(lineFile.getLineType(), I18nUtil.translate("i18n_field_WHAcxOLV_e8881190", "线路类型不能为空"));
        Assert.isNotBlank(lineFile.getStartNumber(), I18nUtil.translate("i18n_field_AKnAoxOLV_be687b7", "起始地编码不能为空"));
        Assert.isNotBlank(lineFile.getArriveNumber(), I18nUtil.translate("i18n_field_InnAoxOLV_845edb55", "目的地编码不能为空"));
        // Kilometre is checked for null only, so a value of zero passes.
        Assert.isNotNull(lineFile.getKilometre(), I18nUtil.translate("i18n_field_RvWxOLV_af886fa0", "公里数不能为空"));
    }

    @Override
    public void updateLineFile(LineFile lineFile) {
        this.check(lineFile);
        // Update writes by id after the same check, including the center point default.
        this.baseMapper.updateById(lineFile);
    }

    @Override
    public void delLineFile(String id) {
        this.baseMapper.deleteById(id);
    }

    @Override
    public void delBatchLineFile(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

    @Override
    public void frozenLineFile(String id) {
        // 设置状态为已冻结
        LineFile lineFile = new LineFile();
        lineFile.setId(id);
        lineFile.setStatus(StatusEnum.FROZEN.getValue());
        // A count of zero means no line has this id, and it is reported as stale data.
        int count = this.baseMapper.updateById(lineFile);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
    }

    @Override
    public void thawLineFile(String id) {
        // 设置状态为已生效
        LineFile lineFile = new LineFile();
        lineFile.setId(id);
        lineFile.setStatus(StatusEnum.EFFECTIVE.getValue());
        // Thawing restores the effective status by the same id-only write as freezing.
        int count = this.baseMapper.updateById(lineFile);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
    }

}
