/*
 * Translates one search rule into a condition on a MyBatis-Plus QueryWrapper, adding nothing when
 * the value or rule is null or the rule has no case here.
 */
package com.selbelor.common.util.superSearch;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

public class ObjectParseUtil{


    public static void addCriteria(QueryWrapper<?> queryWrapper, String name, QueryRuleEnum rule, Object value) {
        if (value == null || rule == null) {
            return;
        }

        switch (rule) {
            case GT:
            	queryWrapper.gt(name, value);
                break;
            case GE:
            	queryWrapper.ge(name, value);
                break;
            case LT:
            	queryWrapper.lt(name, value);
                break;
            case LE:
            	queryWrapper.le(name, value);
                break;
            case EQ:
            	queryWrapper.eq(name, value);
                break;
            case NE:
            	queryWrapper.ne(name, value);
                break;
            case IN:
            	// IN needs an Object[] value and other types fail the cast; for example new
            	// Object[]{1, 2} gives name IN (1, 2).
            	queryWrapper.in(name, (Object[]) value);
                break;
            case LIKE:
            	queryWrapper.like(name, value);
                break;
            case LEFT_LIKE:
            	// likeLeft puts the wildcard on the left, so "abc" becomes '%abc'; likeRight below
            	// gives 'abc%'.
            	queryWrapper.likeLeft(name, value);
                break;
            case RIGHT_LIKE:
            	queryWrapper.likeRight(name, value);
                break;
            default:
                break;
        }
    }
}
