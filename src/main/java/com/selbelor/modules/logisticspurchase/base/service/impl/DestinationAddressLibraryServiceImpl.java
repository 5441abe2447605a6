/*
 * Validates, numbers and stores destination address records through the inherited baseMapper, and
 * switches them between frozen and effective status. Save and update both pass through check,
 * whose required fields depend on the address type. Save also fills a missing arrive number from
 * the base RPC code generator and forces a not-deleted, effective state before inserting. Freeze
 * and thaw send a bare entity holding only the id and the new status, and treat an update that
 * touches no row as stale data.
 */
package com.selbelor.modules.logisticspurchase.base.service.impl;

import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.logisticspurchase.base.entity.DestinationAddressLibrary;
import com.selbelor.modules.logisticspurchase.base.enumerate.AddressTypeEnum;
import com.selbelor.modules.logisticspurchase.base.enumerate.StatusEnum;
import com.selbelor.modules.logisticspurchase.base.mapper.DestinationAddressLibraryMapper;
import com.selbelor.modules.logisticspurchase.base.service.DestinationAddressLibraryService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 到达地址库
 */
@Service
public class DestinationAddressLibraryServiceImpl extends BaseServiceImpl<DestinationAddressLibraryMapper, DestinationAddressLibrary>  implements DestinationAddressLibraryService {

    /**
     * Remote code generator, used only by save to allocate arrive numbers.
     */
    @Autowired
    private InvokeBaseRpcService baseRpcService;

    @Override
    public void saveDestinationAddressLibrary(DestinationAddressLibrary destinationAddressLibrary) {
        // Validation runs first, so a rejected record throws before any number is requested from
        // the generator.
        check(destinationAddressLibrary);
        // A caller-supplied arrive number is kept; only a blank one is replaced by the next code
        // of the srmArriveNumber rule, computed from the entity passed in.
        if (StringUtils.isBlank(destinationAddressLibrary.getArriveNumber())) {
            destinationAddressLibrary.setArriveNumber(this.baseRpcService.getNextCode("srmArriveNumber", destinationAddressLibrary));
        }
        destinationAddressLibrary.setDeleted(CommonConstant.DEL_FLAG_0);
        // New records always start effective, whatever status the caller sent; freeze and thaw
        // change it afterwards.
        destinationAddressLibrary.setStatus(StatusEnum.EFFECTIVE.getValue());
        baseMapper.insert(destinationAddressLibrary);
    }

    /**
     * 根据地址类型校验地址
     * @param destinationAddressLibrary
     */
    private void check(DestinationAddressLibrary destinationAddressLibrary) {
        Assert.isNotBlank(destinationAddressLibrary.getArriveProvince(), I18nUtil.translate("i18n_field_ufbzxOLV_9776f3a", "到达省份不能为空"));
        Assert.isNotBlank(destinationAddressLibrary.getArriveAddressType(), I18nUtil.translate("i18n_field_nRAcxOLV_da07d090", "地址类型不能为空"));
        // Type is already known non-blank here; a highway address must name the arrive city, while
        // every other type must name the arrive city station instead, so a non-highway record with
        // only a city fails.
        if (AddressTypeEnum.HIGHWAY.getValue().equals(destinationAddressLibrary.getArriveAddressType())) {
            Assert.isNotBlank(destinationAddressLibrary.getArriveCity(), I18nUtil.translate("i18n_field_ufntKxOLV_349f56ad", "到达地级市不能为空"));
        } else {
            Assert.isNotBlank(destinationAddressLibrary.getArriveCityStation(), I18nUtil.translate("i18n_field_nRAcxOLV_da07d090", "到达地区不能为空"));
        }
    }

    @Override
    public void updateDestinationAddressLibrary(DestinationAddressLibrary destinationAddressLibrary) {
        // Update reuses the type-dependent checks but leaves the arrive number, deleted flag and
        // status as the caller sent them.
        check(destinationAddressLibrary);
        baseMapper.updateById(destinationAddressLibrary);
    }

    @Override
    public void delDestinationAddressLibrary(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchDestinationAddressLibrary(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public void frozenDestinationAddressLibrary(String id) {
        DestinationAddressLibrary destinationAddressLibrary = new DestinationAddressLibrary();
        destinationAddressLibrary.setId(id);
        destinationAddressLibrary.setStatus(StatusEnum.FROZEN.getValue());
        // Zero updated rows means no record matched the id, reported to the user as stale data to
        // refresh.
        int count = baseMapper.updateById(destinationAddressLibrary);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
    }

    @Override
    public void thawDestinationAddressLibrary(String id) {
        DestinationAddressLibrary destinationAddressLibrary = new DestinationAddressLibrary();
        destinationAddressLibrary.setId(id);
        destinationAddressLibrary.setStatus(StatusEnum.EFFECTIVE.getValue());
        int count = baseMapper.updateById(destinationAddressLibrary);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
    }
}
