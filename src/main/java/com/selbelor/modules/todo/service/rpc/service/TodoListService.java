package com.selbelor.modules.todo.service.rpc.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.modules.history.entity.ElsBusinessTransferHis;
import com.selbelor.modules.todo.vo.TodoCountInfoVO;

import java.util.List;

/**
 * 待办事项：当前登录用户有权限的菜单下的待办数量
 */
public interface TodoListService {

    /**
     * 全部待办；用户没有任何菜单权限时为 null
     */
    List<TodoCountInfoVO> getTodoCountList();

    /**
     * 按菜单权限分页的待办
     */
    IPage<ElsBusinessTransferHis> pageTodoCountList(long pageNo, long pageSize);
}
