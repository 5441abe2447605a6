/*
 * Manages tender template library records: it creates them with a generated number and NEW status,
 * edits them, deletes them, publishes them, copies them, and passes rendering and preview to the
 * injected template parser. Publishing first saves through add or edit and then reloads the row.
 * It checks the required fields and that every variable token in the stored content matches a
 * published variable name, either the current tenant's or the fallback account's, before switching
 * status to PUBLISH. Copying needs a published source and goes through add, so the copy restarts
 * as NEW with a fresh number.
 */
package com.selbelor.modules.tender.template.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.tender.common.service.PurchaseTenderTemplateParse;
import com.selbelor.modules.tender.common.service.impl.PurchaseTenderTemplateParsetImpl;
import com.selbelor.modules.tender.common.vo.GenerateTemplateVO;
import com.selbelor.modules.tender.common.vo.ParseTemplateParamVO;
import com.selbelor.modules.tender.template.entity.PurchaseTenderTemplateLibrary;
import com.selbelor.modules.tender.template.entity.PurchaseTenderVariableLibrary;
import com.selbelor.modules.tender.template.enumerate.TemplateLibraryStatusEnum;
import com.selbelor.modules.tender.template.mapper.PurchaseTenderTemplateLibraryMapper;
import com.selbelor.modules.tender.template.service.PurchaseTenderTemplateLibraryService;
import com.selbelor.modules.tender.template.service.PurchaseTenderVariableLibraryService;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PurchaseTenderTemplateLibraryServiceImpl extends BaseServiceImpl<PurchaseTenderTemplateLibraryMapper, PurchaseTenderTemplateLibrary> implements PurchaseTenderTemplateLibraryService {

    /**
     * Parser used by generate and templatePreview to render template content.
     */
    @Autowired
    PurchaseTenderTemplateParse parseTemplate;

    /**
     * Used only by publish, to look up published variable names.
     */
    @Autowired
    PurchaseTenderVariableLibraryService variableLibraryService;

    @Override
    public void add(PurchaseTenderTemplateLibrary purchaseTenderTemplateLibrary) {
        // Business type, number and status are forced here, so any values the caller supplied for
        // them are overwritten.
        purchaseTenderTemplateLibrary.setBusinessType("tender");
        // The number comes from the remote code service under the rule key
        // "tenderTemplateLibraryNumber", with the entity passed along to it.
        purchaseTenderTemplateLibrary.setTemplateLibraryNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("tenderTemplateLibraryNumber", purchaseTenderTemplateLibrary));
        purchaseTenderTemplateLibrary.setStatus(TemplateLibraryStatusEnum.NEW.getValue());
        this.baseMapper.insert(purchaseTenderTemplateLibrary);
    }

    @Override
    public void edit(PurchaseTenderTemplateLibrary purchaseTenderTemplateLibrary) {
        // Any edit demotes the record to NEW, so a changed template has to be published again.
        purchaseTenderTemplateLibrary.setStatus(TemplateLibraryStatusEnum.NEW.getValue());
        // A result of zero means no row was matched, which is reported to the user as stale data
        // that must be refreshed.
        int count = baseMapper.updateById(purchaseTenderTemplateLibrary);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        // Deletes by id regardless of status.
        this.baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

    /**
     * Assert failures throw IllegalArgumentException, a RuntimeException, so a failed check below
     * also rolls back the add or edit done at the start.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void publish(PurchaseTenderTemplateLibrary purchaseTenderTemplateLibrary) {
        // A blank id means a new record; the reload below reads the id after add, so it relies on
        // the insert filling it in.
        if (StrUtil.isBlank(purchaseTenderTemplateLibrary.getId())) {
            add(purchaseTenderTemplateLibrary);
        } else {
            edit(purchaseTenderTemplateLibrary);
        }
        // Reloads so that the variable scan and the status check use what is stored after the
        // save.
        PurchaseTenderTemplateLibrary templateLibrary = this.baseMapper.selectById(purchaseTenderTemplateLibrary.getId());
        Assert.notNull(templateLibrary, I18nUtil.translate("i18n_alert_uhtkW_8806a13b", "非法操作!"));
        // The required-field checks read the submitted object, not the reloaded row.
        Assert.hasText(purchaseTenderTemplateLibrary.getTemplateTitle(), I18nUtil.translate("i18n_alert_IrRLxOLVW_6b53c530", "模板名称不能为空!"));
        Assert.hasText(purchaseTenderTemplateLibrary.getTemplateContent(), I18nUtil.translate("i18n_alert_IrCcxOLVW_f5509c7f", "模板内容不能为空!"));
        Assert.hasText(purchaseTenderTemplateLibrary.getTemplateType(), I18nUtil.translate("i18n_alert_IrAcxOLVW_6e64ce63", "模板类型不能为空!"));
        Assert.hasText(purchaseTenderTemplateLibrary.getPurchaseType(), I18nUtil.translate("i18n_alert_nRCKxOLVW_19d23855", "采购方式不能为空!"));
        Assert.hasText(purchaseTenderTemplateLibrary.getProjectType(), I18nUtil.translate("i18n_alert_dIzAxOLVW_3305cc7", "项目分类不能为空!"));

        String templateContent = templateLibrary.getTemplateContent();
        Matcher matcher = PurchaseTenderTemplateParsetImpl.p1.matcher(templateContent);
        // The TreeSet drops duplicates and sorts the tokens, so the unknown variable reported is
        // the alphabetically first one; for example, the tokens b, a, a become {a, b}.
        Set<String> variableSet = new TreeSet<>();
        while (matcher.find()) {
            variableSet.add(matcher.group());
        }
        // Content with no tokens skips the variable check entirely.
        if (CollectionUtil.isNotEmpty(variableSet)) {
            LambdaQueryWrapper<PurchaseTenderVariableLibrary> qw = new LambdaQueryWrapper<>();
            qw.in(PurchaseTenderVariableLibrary::getParamName, variableSet)
                    .eq(PurchaseTenderVariableLibrary::getStatus, TemplateLibraryStatusEnum.PUBLISH.getValue())
                    .eq(PurchaseTenderVariableLibrary::getElsAccount, TenantContext.getTenant());
            List<PurchaseTenderVariableLibrary> variableLibraryList = variableLibraryService.list(qw);
            // The fallback runs only when the tenant has none of the used names published. If the
            // content uses X and Y and the tenant publishes only X, the list is not empty and Y
            // fails below. The fallback query drops the name filter and loads every published
            // variable of that account.
            if (CollectionUtil.isEmpty(variableLibraryList)) {
                // fall back to the variables published by the platform account
                qw.clear();
                qw.eq(PurchaseTenderVariableLibrary::getStatus, TemplateLibraryStatusEnum.PUBLISH.getValue())
                        .eq(PurchaseTenderVariableLibrary::getElsAccount, "100000");
                variableLibraryList = variableLibraryService.list(qw);
            }
            // Names are compared exactly as matched, including any delimiters the pattern
            // captures.
            List<String> paramNameList = variableLibraryList.stream().map(PurchaseTenderVariableLibrary::getParamName).collect(Collectors.toList());
            for (String paramName : variableSet) {
                Assert.isTrue(paramNameList.contains(paramName), I18nUtil.translate("i18n_alert_IrhxKmWMKShKqARWWWWVeRjiARVtAtIrW_75efe356", "模板发布失败，存在无法识别变量{0}，请通过右侧变量清单编辑模板!", new String[]{paramName}));
            }
        }
        Assert.isTrue(TemplateLibraryStatusEnum.NEW.getValue().equals(templateLibrary.getStatus()), I18nUtil.translate("i18n_alert_VSVBhxW_dd300447", "请勿重复发布!"));
        purchaseTenderTemplateLibrary.setStatus(TemplateLibraryStatusEnum.PUBLISH.getValue());
        // Writes the submitted object, so its fields are saved together with the new PUBLISH
        // status.
        this.baseMapper.updateById(purchaseTenderTemplateLibrary);
    }


    @Override
    public GenerateTemplateVO generate(ParseTemplateParamVO parseTemplateParamVO) {
        // Both ids must be non-blank before the parser runs; its result is wrapped in a new VO.
        Assert.hasText(parseTemplateParamVO.getTemplateLibraryId(), I18nUtil.translate("i18n_alert_IrWWxOLVW_a5f3a298", "模板ID不能为空!"));
        Assert.hasText(parseTemplateParamVO.getBusinessId(), I18nUtil.translate("i18n_alert_ESWWxOLVW_6f2a282f", "业务ID不能为空!"));
        return new GenerateTemplateVO(parseTemplate.parseTemplate(parseTemplateParamVO));
    }

    @Override
    public GenerateTemplateVO templatePreview(PurchaseTenderTemplateLibrary templateLibrary) {
        // Preview is passed straight to the parser without any checks here.
        return parseTemplate.templatePreview(templateLibrary);
    }

    @Override
    public PurchaseTenderTemplateLibrary copyTemplate(String id) {
        PurchaseTenderTemplateLibrary purchaseTenderTemplateLibrary = this.baseMapper.selectById(id);
        Assert.notNull(purchaseTenderTemplateLibrary, I18nUtil.translate("i18n_alert_uhtkW_8806a13b", "非法操作!"));
        // Only published templates can be copied.
        Assert.isTrue(TemplateLibraryStatusEnum.PUBLISH.getValue().equals(purchaseTenderTemplateLibrary.getStatus()), I18nUtil.translate("i18n_alert_VhxKHcBRW_82c52f63", "请发布再进行复制!"));
        PurchaseTenderTemplateLibrary templateLibrary = SysUtil.copyProperties(purchaseTenderTemplateLibrary, PurchaseTenderTemplateLibrary.class);
        // Assigns a fresh id before add runs, so the insert creates a new row instead of reusing
        // the source id.
        templateLibrary.setId(IdWorker.getIdStr());
        // The audit, delete-flag and version fields are reset so the copy does not carry over the
        // source's metadata.
        templateLibrary.setCreateBy(null);
        templateLibrary.setCreateById(null);
        templateLibrary.setCreateTime(null);
        templateLibrary.setUpdateBy(null);
        templateLibrary.setUpdateById(null);
        templateLibrary.setUpdateTime(null);
        templateLibrary.setDeleted(CommonConstant.DEL_FLAG_0);
        templateLibrary.setDataVersion(null);
        // add overrides the copied number, business type and status, so the copy starts as NEW.
        this.add(templateLibrary);
        return templateLibrary;
    }

    @Override
    public List<CountVO> queryTabsCount(String tenant, QueryWrapper<PurchaseTenderTemplateLibrary> queryWrapper) {
        // The tenant and the caller's filter are passed unchanged to the mapper's count query.
        return this.baseMapper.queryTabsCount(tenant, queryWrapper);
    }
}
