package com.selbelor.modules.alliance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.alliance.entity.MyGoodsImg;
import java.util.List;

/**
 * @Description: 
 */
public interface MyGoodsImgService extends IService<MyGoodsImg> {

    /**
     * Returns one record rather than a list, so callers expect at most one image record per head
     * id.
     */
    void add(MyGoodsImg myGoodsImg);

    void edit(MyGoodsImg myGoodsImg);

    void delete(String id);

    void deleteBatch(List<String> idList);

    MyGoodsImg getByHeadId(String headId);
}

