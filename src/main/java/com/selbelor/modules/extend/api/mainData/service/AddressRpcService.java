package com.selbelor.modules.extend.api.mainData.service;

import com.selbelor.modules.extend.api.mainData.dto.AddressDetailDTO;

/**
 * 地址获取Service
 */
public interface AddressRpcService {

    /**
     * Takes no arguments, so the address returned depends on the caller's context rather than on
     * parameters.
     */
    AddressDetailDTO getUserDefaultAddress();

    /**
     * 根据id获取地址信息
     * @param provinceId
     * @param cityId
     * @param countyId
     * @param townId
     * @param streetId
     * @return
     */
    AddressDetailDTO getByIds(String provinceId, String cityId, String countyId, String townId, String streetId);

    /**
     * 根据code获取地址信息
     * @param province
     * @param city
     * @param county
     * @param town
     * @param street
     * @return
     */
    AddressDetailDTO getByCodes(String province, String city, String county, String town, String street);

    /**
     * 获取当前地址信息
     * @return
     */
    AddressDetailDTO getCurrentAddress();

}
