package com.selbelor.common.util;

import com.selbelor.common.api.service.DictRpcService;
import com.selbelor.modules.base.api.dto.DictItemDTO;

import java.util.List;

/**
 * 数据字典工具：经字典服务取字典项；字典项列表的缓存键
 */
public final class DictUtil {

    /**
     * 字典项列表缓存键前缀，后接 企业账号:字典编码
     */
    private static final String DICT_ITEM_LIST_KEY = "srm:base:dict:itemList:";

    private DictUtil() {
    }

    /**
     * 企业某字典的字典项列表的缓存键
     *
     * @param elsAccount 企业账号
     * @param dictCode 字典编码
     * @return 缓存键
     */
    public static String getDictItemListRedisKey(String elsAccount, String dictCode) {
        // E.g. elsAccount A1 and dictCode orderType give srm:base:dict:itemList:A1:orderType.
        return DICT_ITEM_LIST_KEY + elsAccount + ":" + dictCode;
    }

    /**
     * 企业某字典的字典项
     *
     * @param dictCode 字典编码
     * @param elsAccount 企业账号
     * @return 字典项
     */
    public static List<DictItemDTO> getItemListByCode(String dictCode, String elsAccount) {
        // This method takes dictCode first, but the service takes elsAccount first.
        return SrmRpcUtil.getExecuteServiceImpl(DictRpcService.class).getItemListByCode(elsAccount, dictCode);
    }

    /**
     * 企业某字典中某个值的字典项
     *
     * @param elsAccount 企业账号
     * @param dictCode 字典编码
     * @param itemValue 字典值
     * @return 字典项，无此值时为 null
     */
    public static DictItemDTO getItemByCode(String elsAccount, String dictCode, String itemValue) {
        // Each call goes through the RPC service; results are not cached here.
        return SrmRpcUtil.getExecuteServiceImpl(DictRpcService.class).getItemByCode(elsAccount, dictCode, itemValue);
    }
}
