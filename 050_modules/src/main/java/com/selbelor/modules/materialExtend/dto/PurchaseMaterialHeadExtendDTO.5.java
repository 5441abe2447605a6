package com.selbelor.modules.materialExtend.dto;

/**
 * @Description: 采购物料扩展补充信息
 */
public class PurchaseMaterialHeadExtendDTO {

    /**
     * Value equality over every property this method lists, compared in declaration order and read
     * through the getters. Two instances are equal only when each listed property is equal, with
     * two nulls counting as equal. Identity fields such as flowId, taskId and dataVersion are
     * compared too, so two copies of the same record in different workflow or version states are
     * never equal.
     */
    @Override
    public boolean equals(final Object o) {
        // Same reference: skip the whole field walk. This also makes x.equals(x) true without
        // reading any getter.
        if (o == this) return true;
        // Rejects null and unrelated types. instanceof is false for null, so equals(null) returns
        // false and never throws.
        if (!(o instanceof PurchaseMaterialHeadExtendDTO)) return false;
        // The cast cannot fail here because the instanceof check above has already passed.
        final PurchaseMaterialHeadExtendDTO other = (PurchaseMaterialHeadExtendDTO) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual to
        // require its own type then refuses to equal a plain instance. Without this check,
        // a.equals(b) could be true while b.equals(a) is false.
        if (!other.canEqual((Object) this)) return false;
        // Values come through the getters, not the fields, so a subclass that overrides a getter
        // changes what is compared here.
        final Object this$templateVersion = this.getTemplateVersion();
        final Object other$templateVersion = other.getTemplateVersion();
        // Null-safe test: a null on one side only means unequal, and two nulls mean equal. A
        // non-null value decides through its own equals, so for numeric or date types the result
        // follows that type's rules, not a numeric comparison of this class.
        if (this$templateVersion == null ? other$templateVersion != null : !this$templateVersion.equals(other$templateVersion))
            return false;
        // The purchase-unit pair is compared part by part, as stored. Two pairs that give the same
        // ratio, such as 1 and 2 versus 2 and 4, are still unequal.
        final Object this$purchaseUnitMolecular = this.getPurchaseUnitMolecular();
        final Object other$purchaseUnitMolecular = other.getPurchaseUnitMolecular();
        if (this$purchaseUnitMolecular == null ? other$purchaseUnitMolecular != null : !this$purchaseUnitMolecular.equals(other$purchaseUnitMolecular))
            return false;
        final Object this$purchaseUnitDenominator = this.getPurchaseUnitDenominator();
        final Object other$purchaseUnitDenominator = other.getPurchaseUnitDenominator();
        if (this$purchaseUnitDenominator == null ? other$purchaseUnitDenominator != null : !this$purchaseUnitDenominator.equals(other$purchaseUnitDenominator))
            return false;
        // fbk7 and fbk8 come before the other fbk fields in this order. The checks are
        // independent, so the order only decides which mismatch ends the walk first. It never
        // changes the result.
        final Object this$fbk7 = this.getFbk7();
        final Object other$fbk7 = other.getFbk7();
        if (this$fbk7 == null ? other$fbk7 != null : !this$fbk7.equals(other$fbk7)) return false;
        final Object this$fbk8 = this.getFbk8();
        final Object other$fbk8 = other.getFbk8();
        if (this$fbk8 == null ? other$fbk8 != null : !this$fbk8.equals(other$fbk8)) return false;
        // dataVersion takes part in equality. An object that is reloaded or saved after an update
        // no longer equals a copy held from before.
        final Object this$dataVersion = this.getDataVersion();
        final Object other$dataVersion = other.getDataVersion();
        if (this$dataVersion == null ? other$dataVersion != null : !this$dataVersion.equals(other$dataVersion))
            return false;
        // fbk188, fbk193 and fbk196 are checked here, out of numeric order. They are skipped in
        // the later fbk run, so each is still compared exactly once.
        final Object this$fbk188 = this.getFbk188();
        final Object other$fbk188 = other.getFbk188();
        if (this$fbk188 == null ? other$fbk188 != null : !this$fbk188.equals(other$fbk188)) return false;
        final Object this$fbk193 = this.getFbk193();
        final Object other$fbk193 = other.getFbk193();
        if (this$fbk193 == null ? other$fbk193 != null : !this$fbk193.equals(other$fbk193)) return false;
        final Object this$fbk196 = this.getFbk196();
        final Object other$fbk196 = other.getFbk196();
        if (this$fbk196 == null ? other$fbk196 != null : !this$fbk196.equals(other$fbk196)) return false;
        // The template properties are each compared on their own. Matching templateNumber alone is
        // not enough for equality.
        final Object this$templateNumber = this.getTemplateNumber();
        final Object other$templateNumber = other.getTemplateNumber();
        if (this$templateNumber == null ? other$templateNumber != null : !this$templateNumber.equals(other$templateNumber))
            return false;
        final Object this$templateName = this.getTemplateName();
        final Object other$templateName = other.getTemplateName();
        if (this$templateName == null ? other$templateName != null : !this$templateName.equals(other$templateName))
            return false;
        final Object this$templateAccount = this.getTemplateAccount();
        final Object other$templateAccount = other.getTemplateAccount();
        if (this$templateAccount == null ? other$templateAccount != null : !this$templateAccount.equals(other$templateAccount))
            return false;
        // materialNumber does not act as a key here. Two objects with the same materialNumber and
        // any other difference are unequal.
        final Object this$materialNumber = this.getMaterialNumber();
        final Object other$materialNumber = other.getMaterialNumber();
        if (this$materialNumber == null ? other$materialNumber != null : !this$materialNumber.equals(other$materialNumber))
            return false;
        final Object this$materialName = this.getMaterialName();
        final Object other$materialName = other.getMaterialName();
        if (this$materialName == null ? other$materialName != null : !this$materialName.equals(other$materialName))
            return false;
        final Object this$materialDesc = this.getMaterialDesc();
        final Object other$materialDesc = other.getMaterialDesc();
        if (this$materialDesc == null ? other$materialDesc != null : !this$materialDesc.equals(other$materialDesc))
            return false;
        final Object this$materialGroup = this.getMaterialGroup();
        final Object other$materialGroup = other.getMaterialGroup();
        if (this$materialGroup == null ? other$materialGroup != null : !this$materialGroup.equals(other$materialGroup))
            return false;
        final Object this$materialGroupName = this.getMaterialGroupName();
        final Object other$materialGroupName = other.getMaterialGroupName();
        if (this$materialGroupName == null ? other$materialGroupName != null : !this$materialGroupName.equals(other$materialGroupName))
            return false;
        final Object this$materialType = this.getMaterialType();
        final Object other$materialType = other.getMaterialType();
        if (this$materialType == null ? other$materialType != null : !this$materialType.equals(other$materialType))
            return false;
        final Object this$materialTypeName = this.getMaterialTypeName();
        final Object other$materialTypeName = other.getMaterialTypeName();
        if (this$materialTypeName == null ? other$materialTypeName != null : !this$materialTypeName.equals(other$materialTypeName))
            return false;
        final Object this$cateCode = this.getCateCode();
        final Object other$cateCode = other.getCateCode();
        if (this$cateCode == null ? other$cateCode != null : !this$cateCode.equals(other$cateCode)) return false;
        final Object this$cateName = this.getCateName();
        final Object other$cateName = other.getCateName();
        if (this$cateName == null ? other$cateName != null : !this$cateName.equals(other$cateName)) return false;
        final Object this$brand = this.getBrand();
        final Object other$brand = other.getBrand();
        if (this$brand == null ? other$brand != null : !this$brand.equals(other$brand)) return false;
        final Object this$cateLevelCode = this.getCateLevelCode();
        final Object other$cateLevelCode = other.getCateLevelCode();
        if (this$cateLevelCode == null ? other$cateLevelCode != null : !this$cateLevelCode.equals(other$cateLevelCode))
            return false;
        // Quantity and cycle values are compared with the equals of their declared type. If that
        // type is BigDecimal, values differing only in scale, such as 1.0 and 1.00, are unequal.
        final Object this$minOrderQuantity = this.getMinOrderQuantity();
        final Object other$minOrderQuantity = other.getMinOrderQuantity();
        if (this$minOrderQuantity == null ? other$minOrderQuantity != null : !this$minOrderQuantity.equals(other$minOrderQuantity))
            return false;
        final Object this$minPackQuantity = this.getMinPackQuantity();
        final Object other$minPackQuantity = other.getMinPackQuantity();
        if (this$minPackQuantity == null ? other$minPackQuantity != null : !this$minPackQuantity.equals(other$minPackQuantity))
            return false;
        final Object this$purchaseCycle = this.getPurchaseCycle();
        final Object other$purchaseCycle = other.getPurchaseCycle();
        if (this$purchaseCycle == null ? other$purchaseCycle != null : !this$purchaseCycle.equals(other$purchaseCycle))
            return false;
        final Object this$purchaseType = this.getPurchaseType();
        final Object other$purchaseType = other.getPurchaseType();
        if (this$purchaseType == null ? other$purchaseType != null : !this$purchaseType.equals(other$purchaseType))
            return false;
        final Object this$checkWay = this.getCheckWay();
        final Object other$checkWay = other.getCheckWay();
        if (this$checkWay == null ? other$checkWay != null : !this$checkWay.equals(other$checkWay)) return false;
        final Object this$blocDel = this.getBlocDel();
        final Object other$blocDel = other.getBlocDel();
        if (this$blocDel == null ? other$blocDel != null : !this$blocDel.equals(other$blocDel)) return false;
        final Object this$purchaseOrg = this.getPurchaseOrg();
        final Object other$purchaseOrg = other.getPurchaseOrg();
        if (this$purchaseOrg == null ? other$purchaseOrg != null : !this$purchaseOrg.equals(other$purchaseOrg))
            return false;
        final Object this$safetyStock = this.getSafetyStock();
        final Object other$safetyStock = other.getSafetyStock();
        if (this$safetyStock == null ? other$safetyStock != null : !this$safetyStock.equals(other$safetyStock))
            return false;
        final Object this$purchaseOrgName = this.getPurchaseOrgName();
        final Object other$purchaseOrgName = other.getPurchaseOrgName();
        if (this$purchaseOrgName == null ? other$purchaseOrgName != null : !this$purchaseOrgName.equals(other$purchaseOrgName))
            return false;
        // Weight and unit fields are compared separately. The same weight recorded in different
        // units counts as different, and no conversion is applied.
        final Object this$grossWeight = this.getGrossWeight();
        final Object other$grossWeight = other.getGrossWeight();
        if (this$grossWeight == null ? other$grossWeight != null : !this$grossWeight.equals(other$grossWeight))
            return false;
        final Object this$netWeight = this.getNetWeight();
        final Object other$netWeight = other.getNetWeight();
        if (this$netWeight == null ? other$netWeight != null : !this$netWeight.equals(other$netWeight)) return false;
        final Object this$orderUnit = this.getOrderUnit();
        final Object other$orderUnit = other.getOrderUnit();
        if (this$orderUnit == null ? other$orderUnit != null : !this$orderUnit.equals(other$orderUnit)) return false;
        final Object this$repertoryUnit = this.getRepertoryUnit();
        final Object other$repertoryUnit = other.getRepertoryUnit();
        if (this$repertoryUnit == null ? other$repertoryUnit != null : !this$repertoryUnit.equals(other$repertoryUnit))
            return false;
        final Object this$baseUnit = this.getBaseUnit();
        final Object other$baseUnit = other.getBaseUnit();
        if (this$baseUnit == null ? other$baseUnit != null : !this$baseUnit.equals(other$baseUnit)) return false;
        final Object this$purchaseUnit = this.getPurchaseUnit();
        final Object other$purchaseUnit = other.getPurchaseUnit();
        if (this$purchaseUnit == null ? other$purchaseUnit != null : !this$purchaseUnit.equals(other$purchaseUnit))
            return false;
        final Object this$weightUnit = this.getWeightUnit();
        final Object other$weightUnit = other.getWeightUnit();
        if (this$weightUnit == null ? other$weightUnit != null : !this$weightUnit.equals(other$weightUnit))
            return false;
        final Object this$sourceType = this.getSourceType();
        final Object other$sourceType = other.getSourceType();
        if (this$sourceType == null ? other$sourceType != null : !this$sourceType.equals(other$sourceType))
            return false;
        final Object this$materialModel = this.getMaterialModel();
        final Object other$materialModel = other.getMaterialModel();
        if (this$materialModel == null ? other$materialModel != null : !this$materialModel.equals(other$materialModel))
            return false;
        final Object this$materialSpec = this.getMaterialSpec();
        final Object other$materialSpec = other.getMaterialSpec();
        if (this$materialSpec == null ? other$materialSpec != null : !this$materialSpec.equals(other$materialSpec))
            return false;
        final Object this$qmActivate = this.getQmActivate();
        final Object other$qmActivate = other.getQmActivate();
        if (this$qmActivate == null ? other$qmActivate != null : !this$qmActivate.equals(other$qmActivate))
            return false;
        final Object this$checkType = this.getCheckType();
        final Object other$checkType = other.getCheckType();
        if (this$checkType == null ? other$checkType != null : !this$checkType.equals(other$checkType)) return false;
        final Object this$checkQuality = this.getCheckQuality();
        final Object other$checkQuality = other.getCheckQuality();
        if (this$checkQuality == null ? other$checkQuality != null : !this$checkQuality.equals(other$checkQuality))
            return false;
        final Object this$freeze = this.getFreeze();
        final Object other$freeze = other.getFreeze();
        if (this$freeze == null ? other$freeze != null : !this$freeze.equals(other$freeze)) return false;
        final Object this$locked = this.getLocked();
        final Object other$locked = other.getLocked();
        if (this$locked == null ? other$locked != null : !this$locked.equals(other$locked)) return false;
        final Object this$autoCreateCode = this.getAutoCreateCode();
        final Object other$autoCreateCode = other.getAutoCreateCode();
        if (this$autoCreateCode == null ? other$autoCreateCode != null : !this$autoCreateCode.equals(other$autoCreateCode))
            return false;
        final Object this$activateIndicator = this.getActivateIndicator();
        final Object other$activateIndicator = other.getActivateIndicator();
        if (this$activateIndicator == null ? other$activateIndicator != null : !this$activateIndicator.equals(other$activateIndicator))
            return false;
        final Object this$storageLocationCode = this.getStorageLocationCode();
        final Object other$storageLocationCode = other.getStorageLocationCode();
        if (this$storageLocationCode == null ? other$storageLocationCode != null : !this$storageLocationCode.equals(other$storageLocationCode))
            return false;
        final Object this$productLine = this.getProductLine();
        final Object other$productLine = other.getProductLine();
        if (this$productLine == null ? other$productLine != null : !this$productLine.equals(other$productLine))
            return false;
        final Object this$lackTolerance = this.getLackTolerance();
        final Object other$lackTolerance = other.getLackTolerance();
        if (this$lackTolerance == null ? other$lackTolerance != null : !this$lackTolerance.equals(other$lackTolerance))
            return false;
        final Object this$overTolerance = this.getOverTolerance();
        final Object other$overTolerance = other.getOverTolerance();
        if (this$overTolerance == null ? other$overTolerance != null : !this$overTolerance.equals(other$overTolerance))
            return false;
        final Object this$erpMaterialNumber = this.getErpMaterialNumber();
        final Object other$erpMaterialNumber = other.getErpMaterialNumber();
        if (this$erpMaterialNumber == null ? other$erpMaterialNumber != null : !this$erpMaterialNumber.equals(other$erpMaterialNumber))
            return false;
        final Object this$specialityCode = this.getSpecialityCode();
        final Object other$specialityCode = other.getSpecialityCode();
        if (this$specialityCode == null ? other$specialityCode != null : !this$specialityCode.equals(other$specialityCode))
            return false;
        final Object this$specialityCame = this.getSpecialityCame();
        final Object other$specialityCame = other.getSpecialityCame();
        if (this$specialityCame == null ? other$specialityCame != null : !this$specialityCame.equals(other$specialityCame))
            return false;
        final Object this$specialityCateCode = this.getSpecialityCateCode();
        final Object other$specialityCateCode = other.getSpecialityCateCode();
        if (this$specialityCateCode == null ? other$specialityCateCode != null : !this$specialityCateCode.equals(other$specialityCateCode))
            return false;
        final Object this$specialityCateCame = this.getSpecialityCateCame();
        final Object other$specialityCateCame = other.getSpecialityCateCame();
        if (this$specialityCateCame == null ? other$specialityCateCame != null : !this$specialityCateCame.equals(other$specialityCateCame))
            return false;
        final Object this$texture = this.getTexture();
        final Object other$texture = other.getTexture();
        if (this$texture == null ? other$texture != null : !this$texture.equals(other$texture)) return false;
        final Object this$electricityLink = this.getElectricityLink();
        final Object other$electricityLink = other.getElectricityLink();
        if (this$electricityLink == null ? other$electricityLink != null : !this$electricityLink.equals(other$electricityLink))
            return false;
        final Object this$picture = this.getPicture();
        final Object other$picture = other.getPicture();
        if (this$picture == null ? other$picture != null : !this$picture.equals(other$picture)) return false;
        final Object this$applyDept = this.getApplyDept();
        final Object other$applyDept = other.getApplyDept();
        if (this$applyDept == null ? other$applyDept != null : !this$applyDept.equals(other$applyDept)) return false;
        // The dimension fields are compared one by one. A change in any single dimension makes the
        // objects unequal.
        final Object this$materialLength = this.getMaterialLength();
        final Object other$materialLength = other.getMaterialLength();
        if (this$materialLength == null ? other$materialLength != null : !this$materialLength.equals(other$materialLength))
            return false;
        final Object this$materialWide = this.getMaterialWide();
        final Object other$materialWide = other.getMaterialWide();
        if (this$materialWide == null ? other$materialWide != null : !this$materialWide.equals(other$materialWide))
            return false;
        final Object this$materialHigh = this.getMaterialHigh();
        final Object other$materialHigh = other.getMaterialHigh();
        if (this$materialHigh == null ? other$materialHigh != null : !this$materialHigh.equals(other$materialHigh))
            return false;
        final Object this$temperatureCondition = this.getTemperatureCondition();
        final Object other$temperatureCondition = other.getTemperatureCondition();
        if (this$temperatureCondition == null ? other$temperatureCondition != null : !this$temperatureCondition.equals(other$temperatureCondition))
            return false;
        final Object this$storageCondition = this.getStorageCondition();
        final Object other$storageCondition = other.getStorageCondition();
        if (this$storageCondition == null ? other$storageCondition != null : !this$storageCondition.equals(other$storageCondition))
            return false;
        final Object this$minShelfLife = this.getMinShelfLife();
        final Object other$minShelfLife = other.getMinShelfLife();
        if (this$minShelfLife == null ? other$minShelfLife != null : !this$minShelfLife.equals(other$minShelfLife))
            return false;
        final Object this$totalShelfLife = this.getTotalShelfLife();
        final Object other$totalShelfLife = other.getTotalShelfLife();
        if (this$totalShelfLife == null ? other$totalShelfLife != null : !this$totalShelfLife.equals(other$totalShelfLife))
            return false;
        final Object this$oldMaterialNumber = this.getOldMaterialNumber();
        final Object other$oldMaterialNumber = other.getOldMaterialNumber();
        if (this$oldMaterialNumber == null ? other$oldMaterialNumber != null : !this$oldMaterialNumber.equals(other$oldMaterialNumber))
            return false;
        final Object this$quotaArrangement = this.getQuotaArrangement();
        final Object other$quotaArrangement = other.getQuotaArrangement();
        if (this$quotaArrangement == null ? other$quotaArrangement != null : !this$quotaArrangement.equals(other$quotaArrangement))
            return false;
        // Workflow state (flowId, taskId, auditStatus) is part of equality. The same material at a
        // different workflow step is not equal.
        final Object this$flowId = this.getFlowId();
        final Object other$flowId = other.getFlowId();
        if (this$flowId == null ? other$flowId != null : !this$flowId.equals(other$flowId)) return false;
        final Object this$taskId = this.getTaskId();
        final Object other$taskId = other.getTaskId();
        if (this$taskId == null ? other$taskId != null : !this$taskId.equals(other$taskId)) return false;
        final Object this$auditStatus = this.getAuditStatus();
        final Object other$auditStatus = other.getAuditStatus();
        if (this$auditStatus == null ? other$auditStatus != null : !this$auditStatus.equals(other$auditStatus))
            return false;
        final Object this$writeErp = this.getWriteErp();
        final Object other$writeErp = other.getWriteErp();
        if (this$writeErp == null ? other$writeErp != null : !this$writeErp.equals(other$writeErp)) return false;
        final Object this$factory = this.getFactory();
        final Object other$factory = other.getFactory();
        if (this$factory == null ? other$factory != null : !this$factory.equals(other$factory)) return false;
        final Object this$factoryName = this.getFactoryName();
        final Object other$factoryName = other.getFactoryName();
        if (this$factoryName == null ? other$factoryName != null : !this$factoryName.equals(other$factoryName))
            return false;
        final Object this$purchaseGroup = this.getPurchaseGroup();
        final Object other$purchaseGroup = other.getPurchaseGroup();
        if (this$purchaseGroup == null ? other$purchaseGroup != null : !this$purchaseGroup.equals(other$purchaseGroup))
            return false;
        final Object this$purchaseGroupName = this.getPurchaseGroupName();
        final Object other$purchaseGroupName = other.getPurchaseGroupName();
        if (this$purchaseGroupName == null ? other$purchaseGroupName != null : !this$purchaseGroupName.equals(other$purchaseGroupName))
            return false;
        final Object this$batch = this.getBatch();
        final Object other$batch = other.getBatch();
        if (this$batch == null ? other$batch != null : !this$batch.equals(other$batch)) return false;
        final Object this$catalog = this.getCatalog();
        final Object other$catalog = other.getCatalog();
        if (this$catalog == null ? other$catalog != null : !this$catalog.equals(other$catalog)) return false;
        final Object this$asset = this.getAsset();
        final Object other$asset = other.getAsset();
        if (this$asset == null ? other$asset != null : !this$asset.equals(other$asset)) return false;
        final Object this$source = this.getSource();
        final Object other$source = other.getSource();
        if (this$source == null ? other$source != null : !this$source.equals(other$source)) return false;
        final Object this$factoryDel = this.getFactoryDel();
        final Object other$factoryDel = other.getFactoryDel();
        if (this$factoryDel == null ? other$factoryDel != null : !this$factoryDel.equals(other$factoryDel))
            return false;
        final Object this$receivingTime = this.getReceivingTime();
        final Object other$receivingTime = other.getReceivingTime();
        if (this$receivingTime == null ? other$receivingTime != null : !this$receivingTime.equals(other$receivingTime))
            return false;
        final Object this$jit = this.getJit();
        final Object other$jit = other.getJit();
        if (this$jit == null ? other$jit != null : !this$jit.equals(other$jit)) return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        // extendFields is compared through its own equals. If it is a collection or map, that
        // means element by element, and for a list the order counts.
        final Object this$extendFields = this.getExtendFields();
        final Object other$extendFields = other.getExtendFields();
        if (this$extendFields == null ? other$extendFields != null : !this$extendFields.equals(other$extendFields))
            return false;
        // The numbered fbk fields follow in numeric order except where noted. Each one is checked
        // in the same null-safe way as the named fields.
        final Object this$fbk1 = this.getFbk1();
        final Object other$fbk1 = other.getFbk1();
        if (this$fbk1 == null ? other$fbk1 != null : !this$fbk1.equals(other$fbk1)) return false;
        final Object this$fbk2 = this.getFbk2();
        final Object other$fbk2 = other.getFbk2();
        if (this$fbk2 == null ? other$fbk2 != null : !this$fbk2.equals(other$fbk2)) return false;
        final Object this$fbk3 = this.getFbk3();
        final Object other$fbk3 = other.getFbk3();
        if (this$fbk3 == null ? other$fbk3 != null : !this$fbk3.equals(other$fbk3)) return false;
        final Object this$fbk4 = this.getFbk4();
        final Object other$fbk4 = other.getFbk4();
        if (this$fbk4 == null ? other$fbk4 != null : !this$fbk4.equals(other$fbk4)) return false;
        final Object this$fbk5 = this.getFbk5();
        final Object other$fbk5 = other.getFbk5();
        if (this$fbk5 == null ? other$fbk5 != null : !this$fbk5.equals(other$fbk5)) return false;
        final Object this$fbk6 = this.getFbk6();
        final Object other$fbk6 = other.getFbk6();
        if (this$fbk6 == null ? other$fbk6 != null : !this$fbk6.equals(other$fbk6)) return false;
        final Object this$fbk9 = this.getFbk9();
        final Object other$fbk9 = other.getFbk9();
        if (this$fbk9 == null ? other$fbk9 != null : !this$fbk9.equals(other$fbk9)) return false;
        final Object this$fbk10 = this.getFbk10();
        final Object other$fbk10 = other.getFbk10();
        if (this$fbk10 == null ? other$fbk10 != null : !this$fbk10.equals(other$fbk10)) return false;
        final Object this$fbk11 = this.getFbk11();
        final Object other$fbk11 = other.getFbk11();
        if (this$fbk11 == null ? other$fbk11 != null : !this$fbk11.equals(other$fbk11)) return false;
        final Object this$fbk12 = this.getFbk12();
        final Object other$fbk12 = other.getFbk12();
        if (this$fbk12 == null ? other$fbk12 != null : !this$fbk12.equals(other$fbk12)) return false;
        final Object this$fbk13 = this.getFbk13();
        final Object other$fbk13 = other.getFbk13();
        if (this$fbk13 == null ? other$fbk13 != null : !this$fbk13.equals(other$fbk13)) return false;
        final Object this$fbk14 = this.getFbk14();
        final Object other$fbk14 = other.getFbk14();
        if (this$fbk14 == null ? other$fbk14 != null : !this$fbk14.equals(other$fbk14)) return false;
        final Object this$fbk15 = this.getFbk15();
        final Object other$fbk15 = other.getFbk15();
        if (this$fbk15 == null ? other$fbk15 != null : !this$fbk15.equals(other$fbk15)) return false;
        final Object this$fbk16 = this.getFbk16();
        final Object other$fbk16 = other.getFbk16();
        if (this$fbk16 == null ? other$fbk16 != null : !this$fbk16.equals(other$fbk16)) return false;
        final Object this$fbk17 = this.getFbk17();
        final Object other$fbk17 = other.getFbk17();
        if (this$fbk17 == null ? other$fbk17 != null : !this$fbk17.equals(other$fbk17)) return false;
        final Object this$fbk18 = this.getFbk18();
        final Object other$fbk18 = other.getFbk18();
        if (this$fbk18 == null ? other$fbk18 != null : !this$fbk18.equals(other$fbk18)) return false;
        final Object this$fbk19 = this.getFbk19();
        final Object other$fbk19 = other.getFbk19();
        if (this$fbk19 == null ? other$fbk19 != null : !this$fbk19.equals(other$fbk19)) return false;
        final Object this$fbk20 = this.getFbk20();
        final Object other$fbk20 = other.getFbk20();
        if (this$fbk20 == null ? other$fbk20 != null : !this$fbk20.equals(other$fbk20)) return false;
        final Object this$fbk21 = this.getFbk21();
        final Object other$fbk21 = other.getFbk21();
        if (this$fbk21 == null ? other$fbk21 != null : !this$fbk21.equals(other$fbk21)) return false;
        final Object this$fbk22 = this.getFbk22();
        final Object other$fbk22 = other.getFbk22();
        if (this$fbk22 == null ? other$fbk22 != null : !this$fbk22.equals(other$fbk22)) return false;
        final Object this$fbk23 = this.getFbk23();
        final Object other$fbk23 = other.getFbk23();
        if (this$fbk23 == null ? other$fbk23 != null : !this$fbk23.equals(other$fbk23)) return false;
        final Object this$fbk24 = this.getFbk24();
        final Object other$fbk24 = other.getFbk24();
        if (this$fbk24 == null ? other$fbk24 != null : !this$fbk24.equals(other$fbk24)) return false;
        final Object this$fbk25 = this.getFbk25();
        final Object other$fbk25 = other.getFbk25();
        if (this$fbk25 == null ? other$fbk25 != null : !this$fbk25.equals(other$fbk25)) return false;
        final Object this$fbk26 = this.getFbk26();
        final Object other$fbk26 = other.getFbk26();
        if (this$fbk26 == null ? other$fbk26 != null : !this$fbk26.equals(other$fbk26)) return false;
        final Object this$fbk27 = this.getFbk27();
        final Object other$fbk27 = other.getFbk27();
        if (this$fbk27 == null ? other$fbk27 != null : !this$fbk27.equals(other$fbk27)) return false;
        final Object this$fbk28 = this.getFbk28();
        final Object other$fbk28 = other.getFbk28();
        if (this$fbk28 == null ? other$fbk28 != null : !this$fbk28.equals(other$fbk28)) return false;
        final Object this$fbk29 = this.getFbk29();
        final Object other$fbk29 = other.getFbk29();
        if (this$fbk29 == null ? other$fbk29 != null : !this$fbk29.equals(other$fbk29)) return false;
        final Object this$fbk30 = this.getFbk30();
        final Object other$fbk30 = other.getFbk30();
        if (this$fbk30 == null ? other$fbk30 != null : !this$fbk30.equals(other$fbk30)) return false;
        final Object this$fbk31 = this.getFbk31();
        final Object other$fbk31 = other.getFbk31();
        if (this$fbk31 == null ? other$fbk31 != null : !this$fbk31.equals(other$fbk31)) return false;
        final Object this$fbk32 = this.getFbk32();
        final Object other$fbk32 = other.getFbk32();
        if (this$fbk32 == null ? other$fbk32 != null : !this$fbk32.equals(other$fbk32)) return false;
        // leadTime sits between fbk32 and fbk33 in this order. Moving it would not change the
        // result, only which mismatch is found first.
        final Object this$leadTime = this.getLeadTime();
        final Object other$leadTime = other.getLeadTime();
        if (this$leadTime == null ? other$leadTime != null : !this$leadTime.equals(other$leadTime)) return false;
        final Object this$fbk33 = this.getFbk33();
        final Object other$fbk33 = other.getFbk33();
        if (this$fbk33 == null ? other$fbk33 != null : !this$fbk33.equals(other$fbk33)) return false;
        final Object this$fbk34 = this.getFbk34();
        final Object other$fbk34 = other.getFbk34();
        if (this$fbk34 == null ? other$fbk34 != null : !this$fbk34.equals(other$fbk34)) return false;
        final Object this$fbk35 = this.getFbk35();
        final Object other$fbk35 = other.getFbk35();
        if (this$fbk35 == null ? other$fbk35 != null : !this$fbk35.equals(other$fbk35)) return false;
        final Object this$fbk36 = this.getFbk36();
        final Object other$fbk36 = other.getFbk36();
        if (this$fbk36 == null ? other$fbk36 != null : !this$fbk36.equals(other$fbk36)) return false;
        final Object this$fbk37 = this.getFbk37();
        final Object other$fbk37 = other.getFbk37();
        if (this$fbk37 == null ? other$fbk37 != null : !this$fbk37.equals(other$fbk37)) return false;
        final Object this$fbk38 = this.getFbk38();
        final Object other$fbk38 = other.getFbk38();
        if (this$fbk38 == null ? other$fbk38 != null : !this$fbk38.equals(other$fbk38)) return false;
        final Object this$fbk39 = this.getFbk39();
        final Object other$fbk39 = other.getFbk39();
        if (this$fbk39 == null ? other$fbk39 != null : !this$fbk39.equals(other$fbk39)) return false;
        final Object this$fbk40 = this.getFbk40();
        final Object other$fbk40 = other.getFbk40();
        if (this$fbk40 == null ? other$fbk40 != null : !this$fbk40.equals(other$fbk40)) return false;
        final Object this$fbk41 = this.getFbk41();
        final Object other$fbk41 = other.getFbk41();
        if (this$fbk41 == null ? other$fbk41 != null : !this$fbk41.equals(other$fbk41)) return false;
        final Object this$fbk42 = this.getFbk42();
        final Object other$fbk42 = other.getFbk42();
        if (this$fbk42 == null ? other$fbk42 != null : !this$fbk42.equals(other$fbk42)) return false;
        final Object this$fbk43 = this.getFbk43();
        final Object other$fbk43 = other.getFbk43();
        if (this$fbk43 == null ? other$fbk43 != null : !this$fbk43.equals(other$fbk43)) return false;
        final Object this$fbk44 = this.getFbk44();
        final Object other$fbk44 = other.getFbk44();
        if (this$fbk44 == null ? other$fbk44 != null : !this$fbk44.equals(other$fbk44)) return false;
        final Object this$fbk45 = this.getFbk45();
        final Object other$fbk45 = other.getFbk45();
        if (this$fbk45 == null ? other$fbk45 != null : !this$fbk45.equals(other$fbk45)) return false;
        final Object this$fbk46 = this.getFbk46();
        final Object other$fbk46 = other.getFbk46();
        if (this$fbk46 == null ? other$fbk46 != null : !this$fbk46.equals(other$fbk46)) return false;
        final Object this$fbk47 = this.getFbk47();
        final Object other$fbk47 = other.getFbk47();
        if (this$fbk47 == null ? other$fbk47 != null : !this$fbk47.equals(other$fbk47)) return false;
        final Object this$fbk48 = this.getFbk48();
        final Object other$fbk48 = other.getFbk48();
        if (this$fbk48 == null ? other$fbk48 != null : !this$fbk48.equals(other$fbk48)) return false;
        final Object this$fbk49 = this.getFbk49();
        final Object other$fbk49 = other.getFbk49();
        if (this$fbk49 == null ? other$fbk49 != null : !this$fbk49.equals(other$fbk49)) return false;
        final Object this$fbk50 = this.getFbk50();
        final Object other$fbk50 = other.getFbk50();
        if (this$fbk50 == null ? other$fbk50 != null : !this$fbk50.equals(other$fbk50)) return false;
        final Object this$fbk51 = this.getFbk51();
        final Object other$fbk51 = other.getFbk51();
        if (this$fbk51 == null ? other$fbk51 != null : !this$fbk51.equals(other$fbk51)) return false;
        final Object this$fbk52 = this.getFbk52();
        final Object other$fbk52 = other.getFbk52();
        if (this$fbk52 == null ? other$fbk52 != null : !this$fbk52.equals(other$fbk52)) return false;
        final Object this$fbk53 = this.getFbk53();
        final Object other$fbk53 = other.getFbk53();
        if (this$fbk53 == null ? other$fbk53 != null : !this$fbk53.equals(other$fbk53)) return false;
        final Object this$fbk54 = this.getFbk54();
        final Object other$fbk54 = other.getFbk54();
        if (this$fbk54 == null ? other$fbk54 != null : !this$fbk54.equals(other$fbk54)) return false;
        final Object this$fbk55 = this.getFbk55();
        final Object other$fbk55 = other.getFbk55();
        if (this$fbk55 == null ? other$fbk55 != null : !this$fbk55.equals(other$fbk55)) return false;
        final Object this$fbk56 = this.getFbk56();
        final Object other$fbk56 = other.getFbk56();
        if (this$fbk56 == null ? other$fbk56 != null : !this$fbk56.equals(other$fbk56)) return false;
        final Object this$fbk57 = this.getFbk57();
        final Object other$fbk57 = other.getFbk57();
        if (this$fbk57 == null ? other$fbk57 != null : !this$fbk57.equals(other$fbk57)) return false;
        final Object this$fbk58 = this.getFbk58();
        final Object other$fbk58 = other.getFbk58();
        if (this$fbk58 == null ? other$fbk58 != null : !this$fbk58.equals(other$fbk58)) return false;
        final Object this$fbk59 = this.getFbk59();
        final Object other$fbk59 = other.getFbk59();
        if (this$fbk59 == null ? other$fbk59 != null : !this$fbk59.equals(other$fbk59)) return false;
        final Object this$fbk60 = this.getFbk60();
        final Object other$fbk60 = other.getFbk60();
        if (this$fbk60 == null ? other$fbk60 != null : !this$fbk60.equals(other$fbk60)) return false;
        final Object this$fbk61 = this.getFbk61();
        final Object other$fbk61 = other.getFbk61();
        if (this$fbk61 == null ? other$fbk61 != null : !this$fbk61.equals(other$fbk61)) return false;
        final Object this$fbk62 = this.getFbk62();
        final Object other$fbk62 = other.getFbk62();
        if (this$fbk62 == null ? other$fbk62 != null : !this$fbk62.equals(other$fbk62)) return false;
        final Object this$fbk63 = this.getFbk63();
        final Object other$fbk63 = other.getFbk63();
        if (this$fbk63 == null ? other$fbk63 != null : !this$fbk63.equals(other$fbk63)) return false;
        final Object this$fbk64 = this.getFbk64();
        final Object other$fbk64 = other.getFbk64();
        if (this$fbk64 == null ? other$fbk64 != null : !this$fbk64.equals(other$fbk64)) return false;
        final Object this$fbk65 = this.getFbk65();
        final Object other$fbk65 = other.getFbk65();
        if (this$fbk65 == null ? other$fbk65 != null : !this$fbk65.equals(other$fbk65)) return false;
        final Object this$fbk66 = this.getFbk66();
        final Object other$fbk66 = other.getFbk66();
        if (this$fbk66 == null ? other$fbk66 != null : !this$fbk66.equals(other$fbk66)) return false;
        final Object this$fbk67 = this.getFbk67();
        final Object other$fbk67 = other.getFbk67();
        if (this$fbk67 == null ? other$fbk67 != null : !this$fbk67.equals(other$fbk67)) return false;
        final Object this$fbk68 = this.getFbk68();
        final Object other$fbk68 = other.getFbk68();
        if (this$fbk68 == null ? other$fbk68 != null : !this$fbk68.equals(other$fbk68)) return false;
        final Object this$fbk69 = this.getFbk69();
        final Object other$fbk69 = other.getFbk69();
        if (this$fbk69 == null ? other$fbk69 != null : !this$fbk69.equals(other$fbk69)) return false;
        final Object this$fbk70 = this.getFbk70();
        final Object other$fbk70 = other.getFbk70();
        if (this$fbk70 == null ? other$fbk70 != null : !this$fbk70.equals(other$fbk70)) return false;
        final Object this$fbk71 = this.getFbk71();
        final Object other$fbk71 = other.getFbk71();
        if (this$fbk71 == null ? other$fbk71 != null : !this$fbk71.equals(other$fbk71)) return false;
        final Object this$fbk72 = this.getFbk72();
        final Object other$fbk72 = other.getFbk72();
        if (this$fbk72 == null ? other$fbk72 != null : !this$fbk72.equals(other$fbk72)) return false;
        final Object this$fbk73 = this.getFbk73();
        final Object other$fbk73 = other.getFbk73();
        if (this$fbk73 == null ? other$fbk73 != null : !this$fbk73.equals(other$fbk73)) return false;
        final Object this$fbk74 = this.getFbk74();
        final Object other$fbk74 = other.getFbk74();
        if (this$fbk74 == null ? other$fbk74 != null : !this$fbk74.equals(other$fbk74)) return false;
        final Object this$fbk75 = this.getFbk75();
        final Object other$fbk75 = other.getFbk75();
        if (this$fbk75 == null ? other$fbk75 != null : !this$fbk75.equals(other$fbk75)) return false;
        final Object this$fbk76 = this.getFbk76();
        final Object other$fbk76 = other.getFbk76();
        if (this$fbk76 == null ? other$fbk76 != null : !this$fbk76.equals(other$fbk76)) return false;
        final Object this$fbk77 = this.getFbk77();
        final Object other$fbk77 = other.getFbk77();
        if (this$fbk77 == null ? other$fbk77 != null : !this$fbk77.equals(other$fbk77)) return false;
        final Object this$fbk78 = this.getFbk78();
        final Object other$fbk78 = other.getFbk78();
        if (this$fbk78 == null ? other$fbk78 != null : !this$fbk78.equals(other$fbk78)) return false;
        final Object this$fbk79 = this.getFbk79();
        final Object other$fbk79 = other.getFbk79();
        if (this$fbk79 == null ? other$fbk79 != null : !this$fbk79.equals(other$fbk79)) return false;
        final Object this$fbk80 = this.getFbk80();
        final Object other$fbk80 = other.getFbk80();
        if (this$fbk80 == null ? other$fbk80 != null : !this$fbk80.equals(other$fbk80)) return false;
        final Object this$fbk81 = this.getFbk81();
        final Object other$fbk81 = other.getFbk81();
        if (this$fbk81 == null ? other$fbk81 != null : !this$fbk81.equals(other$fbk81)) return false;
        final Object this$fbk82 = this.getFbk82();
        final Object other$fbk82 = other.getFbk82();
        if (this$fbk82 == null ? other$fbk82 != null : !this$fbk82.equals(other$fbk82)) return false;
        final Object this$fbk83 = this.getFbk83();
        final Object other$fbk83 = other.getFbk83();
        if (this$fbk83 == null ? other$fbk83 != null : !this$fbk83.equals(other$fbk83)) return false;
        final Object this$fbk84 = this.getFbk84();
        final Object other$fbk84 = other.getFbk84();
        if (this$fbk84 == null ? other$fbk84 != null : !this$fbk84.equals(other$fbk84)) return false;
        final Object this$fbk85 = this.getFbk85();
        final Object other$fbk85 = other.getFbk85();
        if (this$fbk85 == null ? other$fbk85 != null : !this$fbk85.equals(other$fbk85)) return false;
        final Object this$fbk86 = this.getFbk86();
        final Object other$fbk86 = other.getFbk86();
        if (this$fbk86 == null ? other$fbk86 != null : !this$fbk86.equals(other$fbk86)) return false;
        final Object this$fbk87 = this.getFbk87();
        final Object other$fbk87 = other.getFbk87();
        if (this$fbk87 == null ? other$fbk87 != null : !this$fbk87.equals(other$fbk87)) return false;
        final Object this$fbk88 = this.getFbk88();
        final Object other$fbk88 = other.getFbk88();
        if (this$fbk88 == null ? other$fbk88 != null : !this$fbk88.equals(other$fbk88)) return false;
        final Object this$fbk89 = this.getFbk89();
        final Object other$fbk89 = other.getFbk89();
        if (this$fbk89 == null ? other$fbk89 != null : !this$fbk89.equals(other$fbk89)) return false;
        final Object this$fbk90 = this.getFbk90();
        final Object other$fbk90 = other.getFbk90();
        if (this$fbk90 == null ? other$fbk90 != null : !this$fbk90.equals(other$fbk90)) return false;
        final Object this$fbk91 = this.getFbk91();
        final Object other$fbk91 = other.getFbk91();
        if (this$fbk91 == null ? other$fbk91 != null : !this$fbk91.equals(other$fbk91)) return false;
        final Object this$fbk92 = this.getFbk92();
        final Object other$fbk92 = other.getFbk92();
        if (this$fbk92 == null ? other$fbk92 != null : !this$fbk92.equals(other$fbk92)) return false;
        final Object this$fbk93 = this.getFbk93();
        final Object other$fbk93 = other.getFbk93();
        if (this$fbk93 == null ? other$fbk93 != null : !this$fbk93.equals(other$fbk93)) return false;
        final Object this$fbk94 = this.getFbk94();
        final Object other$fbk94 = other.getFbk94();
        if (this$fbk94 == null ? other$fbk94 != null : !this$fbk94.equals(other$fbk94)) return false;
        final Object this$fbk95 = this.getFbk95();
        final Object other$fbk95 = other.getFbk95();
        if (this$fbk95 == null ? other$fbk95 != null : !this$fbk95.equals(other$fbk95)) return false;
        final Object this$fbk96 = this.getFbk96();
        final Object other$fbk96 = other.getFbk96();
        if (this$fbk96 == null ? other$fbk96 != null : !this$fbk96.equals(other$fbk96)) return false;
        final Object this$fbk97 = this.getFbk97();
        final Object other$fbk97 = other.getFbk97();
        if (this$fbk97 == null ? other$fbk97 != null : !this$fbk97.equals(other$fbk97)) return false;
        final Object this$fbk98 = this.getFbk98();
        final Object other$fbk98 = other.getFbk98();
        if (this$fbk98 == null ? other$fbk98 != null : !this$fbk98.equals(other$fbk98)) return false;
        final Object this$fbk99 = this.getFbk99();
        final Object other$fbk99 = other.getFbk99();
        if (this$fbk99 == null ? other$fbk99 != null : !this$fbk99.equals(other$fbk99)) return false;
        final Object this$fbk100 = this.getFbk100();
        final Object other$fbk100 = other.getFbk100();
        if (this$fbk100 == null ? other$fbk100 != null : !this$fbk100.equals(other$fbk100)) return false;
        final Object this$fbk101 = this.getFbk101();
        final Object other$fbk101 = other.getFbk101();
        if (this$fbk101 == null ? other$fbk101 != null : !this$fbk101.equals(other$fbk101)) return false;
        final Object this$fbk102 = this.getFbk102();
        final Object other$fbk102 = other.getFbk102();
        if (this$fbk102 == null ? other$fbk102 != null : !this$fbk102.equals(other$fbk102)) return false;
        final Object this$fbk103 = this.getFbk103();
        final Object other$fbk103 = other.getFbk103();
        if (this$fbk103 == null ? other$fbk103 != null : !this$fbk103.equals(other$fbk103)) return false;
        final Object this$fbk104 = this.getFbk104();
        final Object other$fbk104 = other.getFbk104();
        if (this$fbk104 == null ? other$fbk104 != null : !this$fbk104.equals(other$fbk104)) return false;
        final Object this$fbk105 = this.getFbk105();
        final Object other$fbk105 = other.getFbk105();
        if (this$fbk105 == null ? other$fbk105 != null : !this$fbk105.equals(other$fbk105)) return false;
        final Object this$fbk106 = this.getFbk106();
        final Object other$fbk106 = other.getFbk106();
        if (this$fbk106 == null ? other$fbk106 != null : !this$fbk106.equals(other$fbk106)) return false;
        final Object this$fbk107 = this.getFbk107();
        final Object other$fbk107 = other.getFbk107();
        if (this$fbk107 == null ? other$fbk107 != null : !this$fbk107.equals(other$fbk107)) return false;
        // sapExist is compared like the others, so a record before and after that flag changes is
        // unequal.
        final Object this$sapExist = this.getSapExist();
        final Object other$sapExist = other.getSapExist();
        if (this$sapExist == null ? other$sapExist != null : !this$sapExist.equals(other$sapExist)) return false;
        // The numbered run continues at fbk170. Any numbers between fbk107 and fbk170 do not take
        // part in equality in this method.
        final Object this$fbk170 = this.getFbk170();
        final Object other$fbk170 = other.getFbk170();
        if (this$fbk170 == null ? other$fbk170 != null : !this$fbk170.equals(other$fbk170)) return false;
        final Object this$fbk171 = this.getFbk171();
        final Object other$fbk171 = other.getFbk171();
        if (this$fbk171 == null ? other$fbk171 != null : !this$fbk171.equals(other$fbk171)) return false;
        final Object this$fbk172 = this.getFbk172();
        final Object other$fbk172 = other.getFbk172();
        if (this$fbk172 == null ? other$fbk172 != null : !this$fbk172.equals(other$fbk172)) return false;
        final Object this$fbk173 = this.getFbk173();
        final Object other$fbk173 = other.getFbk173();
        if (this$fbk173 == null ? other$fbk173 != null : !this$fbk173.equals(other$fbk173)) return false;
        final Object this$fbk174 = this.getFbk174();
        final Object other$fbk174 = other.getFbk174();
        if (this$fbk174 == null ? other$fbk174 != null : !this$fbk174.equals(other$fbk174)) return false;
        final Object this$fbk175 = this.getFbk175();
        final Object other$fbk175 = other.getFbk175();
        if (this$fbk175 == null ? other$fbk175 != null : !this$fbk175.equals(other$fbk175)) return false;
        final Object this$fbk176 = this.getFbk176();
        final Object other$fbk176 = other.getFbk176();
        if (this$fbk176 == null ? other$fbk176 != null : !this$fbk176.equals(other$fbk176)) return false;
        final Object this$fbk177 = this.getFbk177();
        final Object other$fbk177 = other.getFbk177();
        if (this$fbk177 == null ? other$fbk177 != null : !this$fbk177.equals(other$fbk177)) return false;
        final Object this$fbk178 = this.getFbk178();
        final Object other$fbk178 = other.getFbk178();
        if (this$fbk178 == null ? other$fbk178 != null : !this$fbk178.equals(other$fbk178)) return false;
        final Object this$fbk179 = this.getFbk179();
        final Object other$fbk179 = other.getFbk179();
        if (this$fbk179 == null ? other$fbk179 != null : !this$fbk179.equals(other$fbk179)) return false;
        final Object this$fbk180 = this.getFbk180();
        final Object other$fbk180 = other.getFbk180();
        if (this$fbk180 == null ? other$fbk180 != null : !this$fbk180.equals(other$fbk180)) return false;
        final Object this$fbk181 = this.getFbk181();
        final Object other$fbk181 = other.getFbk181();
        if (this$fbk181 == null ? other$fbk181 != null : !this$fbk181.equals(other$fbk181)) return false;
        final Object this$fbk182 = this.getFbk182();
        final Object other$fbk182 = other.getFbk182();
        if (this$fbk182 == null ? other$fbk182 != null : !this$fbk182.equals(other$fbk182)) return false;
        final Object this$fbk183 = this.getFbk183();
        final Object other$fbk183 = other.getFbk183();
        if (this$fbk183 == null ? other$fbk183 != null : !this$fbk183.equals(other$fbk183)) return false;
        final Object this$fbk184 = this.getFbk184();
        final Object other$fbk184 = other.getFbk184();
        if (this$fbk184 == null ? other$fbk184 != null : !this$fbk184.equals(other$fbk184)) return false;
        final Object this$fbk185 = this.getFbk185();
        final Object other$fbk185 = other.getFbk185();
        if (this$fbk185 == null ? other$fbk185 != null : !this$fbk185.equals(other$fbk185)) return false;
        final Object this$fbk186 = this.getFbk186();
        final Object other$fbk186 = other.getFbk186();
        if (this$fbk186 == null ? other$fbk186 != null : !this$fbk186.equals(other$fbk186)) return false;
        final Object this$fbk187 = this.getFbk187();
        final Object other$fbk187 = other.getFbk187();
        if (this$fbk187 == null ? other$fbk187 != null : !this$fbk187.equals(other$fbk187)) return false;
        // fbk188 is absent from this run because it was already compared near the top of the
        // method.
        final Object this$fbk189 = this.getFbk189();
        final Object other$fbk189 = other.getFbk189();
        if (this$fbk189 == null ? other$fbk189 != null : !this$fbk189.equals(other$fbk189)) return false;
        final Object this$fbk190 = this.getFbk190();
        final Object other$fbk190 = other.getFbk190();
        if (this$fbk190 == null ? other$fbk190 != null : !this$fbk190.equals(other$fbk190)) return false;
        final Object this$fbk191 = this.getFbk191();
        final Object other$fbk191 = other.getFbk191();
        if (this$fbk191 == null ? other$fbk191 != null : !this$fbk191.equals(other$fbk191)) return false;
        final Object this$fbk192 = this.getFbk192();
        final Object other$fbk192 = other.getFbk192();
        if (this$fbk192 == null ? other$fbk192 != null : !this$fbk192.equals(other$fbk192)) return false;
        // fbk193 is absent here for the same reason: it was compared near the top.
        final Object this$fbk194 = this.getFbk194();
        final Object other$fbk194 = other.getFbk194();
        if (this$fbk194 == null ? other$fbk194 != null : !this$fbk194.equals(other$fbk194)) return false;
        final Object this$fbk195 = this.getFbk195();
        final Object other$fbk195 = other.getFbk195();
        if (this$fbk195 == null ? other$fbk195 != null : !this$fbk195.equals(other$fbk195)) return false;
        // fbk196 was also compared near the top, so the run jumps from fbk195 to fbk197.
        final Object this$fbk197 = this.getFbk197();
        final Object other$fbk197 = other.getFbk197();
        if (this$fbk197 == null ? other$fbk197 != null : !this$fbk197.equals(other$fbk197)) return false;
        // Supplier and contact properties are part of equality. Changing a phone number alone is
        // enough to make two objects unequal.
        final Object this$productRequestNumber = this.getProductRequestNumber();
        final Object other$productRequestNumber = other.getProductRequestNumber();
        if (this$productRequestNumber == null ? other$productRequestNumber != null : !this$productRequestNumber.equals(other$productRequestNumber))
            return false;
        final Object this$supplierName = this.getSupplierName();
        final Object other$supplierName = other.getSupplierName();
        if (this$supplierName == null ? other$supplierName != null : !this$supplierName.equals(other$supplierName))
            return false;
        final Object this$toElsAccount = this.getToElsAccount();
        final Object other$toElsAccount = other.getToElsAccount();
        if (this$toElsAccount == null ? other$toElsAccount != null : !this$toElsAccount.equals(other$toElsAccount))
            return false;
        final Object this$contracts = this.getContracts();
        final Object other$contracts = other.getContracts();
        if (this$contracts == null ? other$contracts != null : !this$contracts.equals(other$contracts)) return false;
        final Object this$contractPhone = this.getContractPhone();
        final Object other$contractPhone = other.getContractPhone();
        if (this$contractPhone == null ? other$contractPhone != null : !this$contractPhone.equals(other$contractPhone))
            return false;
        final Object this$qtPhone = this.getQtPhone();
        final Object other$qtPhone = other.getQtPhone();
        if (this$qtPhone == null ? other$qtPhone != null : !this$qtPhone.equals(other$qtPhone)) return false;
        final Object this$customerPhone = this.getCustomerPhone();
        final Object other$customerPhone = other.getCustomerPhone();
        if (this$customerPhone == null ? other$customerPhone != null : !this$customerPhone.equals(other$customerPhone))
            return false;
        final Object this$supplyObject = this.getSupplyObject();
        final Object other$supplyObject = other.getSupplyObject();
        if (this$supplyObject == null ? other$supplyObject != null : !this$supplyObject.equals(other$supplyObject))
            return false;
        final Object this$productAttribute = this.getProductAttribute();
        final Object other$productAttribute = other.getProductAttribute();
        if (this$productAttribute == null ? other$productAttribute != null : !this$productAttribute.equals(other$productAttribute))
            return false;
        // Reached only when every listed property matched. A property added to the class but not
        // listed above would be ignored by equality.
        return true;
    }

    /**
     * Hook for symmetric equality with subclasses. Any instance of this class or a subclass is
     * accepted unless a subclass overrides this to narrow it. A subclass that adds compared fields
     * should override both this and equals, or mixed comparisons can stop being symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PurchaseMaterialHeadExtendDTO;
    }

}
