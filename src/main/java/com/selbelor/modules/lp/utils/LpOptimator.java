/*
 * Builds and solves an integer linear program with the lp_solve library, keeping the last model in
 * one static field. optimate prints the less-than and equal rows and the goal to standard output,
 * frees any previous model, creates a new one, adds the goal as objective and each constraint row
 * as a string, marks every column integer, applies upper bounds and solves. The getters read
 * results from that shared model, so they are meant to follow optimate; before any model exists
 * they log an error and return a default instead of throwing. Each static synchronized method
 * locks the class, so a model is never replaced while a getter reads it, though another thread's
 * optimate can still run between one caller's optimate and its getters.
 */
package com.selbelor.modules.lp.utils;

import java.text.DecimalFormat;

import lombok.extern.slf4j.Slf4j;

import lpsolve.LpSolve;

/**
 * Linear Programming的Java实现 似功能封装的太少了。。。。
 */
@Slf4j
public class LpOptimator {

    /**
     * The one model shared by all callers: null until the first optimate, then replaced on each
     * later call, including one whose solve fails.
     */
    private static LpSolve problem;
    
    /**
     * 求解目标函数。约束条件为小于、大于和等于（不含变量）。
     * 
     * @param goal 优化目标，目标函数的系数
     * @param stIeMatrix 小于约束的系数矩阵
     * @param stGeMatrix 大于约束的系数矩阵
     * @param stEqMatrix 等于约束的系数矩阵
     * @param stIeRest 小于约束的剩余量
     * @param stGeRest 大于约束的剩余量
     * @param stEqRest 等于约束的剩余量
     * @param ups 所有变量的上界
     * @throws Exception
     */
    public static synchronized void optimate(int[] goal, int[][] stIeMatrix, int[][] stGeMatrix, int[][] stEqMatrix, int[] stIeRest, int[] stGeRest, int[] stEqRest,int[] ups) throws Exception{
    	//输出约束条件
    	System.out.println("----------------------LE CONSTRACTION-----------------------------------");
    	// Null matrices are skipped here and when building the model; a non-null matrix needs a
    	// rest array at least as long as its row count, since row i prints and uses rest[i].
    	if(stIeMatrix != null){
    	for(int i = 0; i<stIeMatrix.length; i++){
    		System.out.println("---------------------------------------------------------");
    		// k counts values printed in this row, so a line break follows every 25th value; a
    		// 60-value row prints as lines of 25, 25 and 10 before its RESULT line.
    		int k = 1;
    		for(int j=0; j<stIeMatrix[i].length; j++){  
    			System.out.print(stIeMatrix[i][j]+" ");
    			if(k%25==0){
    				System.out.println("");
    			}
    			k++;
    		}
    		System.out.println("------RESULT:-------"+stIeRest[i]+"--------------------------------------------");
    	}
    	}
    	System.out.println("------------------------END CONSTRACTION---------------------------------");
    	System.out.println("------------------------EQ CONSTRACTION---------------------------------");
    	if(stEqMatrix != null){
    	for(int i = 0; i<stEqMatrix.length; i++){
    		System.out.println("---------------------------------------------------------");
    		int k = 1;
    		for(int j=0; j<stEqMatrix[i].length; j++){  
    			System.out.print(stEqMatrix[i][j]+" ");
    			if(k%25==0){
    				System.out.println("");
    			}
    			k++;
    		}
    		System.out.println("------RESULT:-------"+stEqRest[i]+"--------------------------------------------");
    	}
    	}
    	System.out.println("------------------------END CONSTRACTION---------------------------------");
    	System.out.println("------------------------PRINT GOAL---------------------------------");
    	// goal is not null-checked here or below; i+1 counts coefficients printed, giving a line
    	// break after every 25th.
    	for(int i = 0; i<goal.length; i++){
    		System.out.print(goal[i]+" ");
    		if((i+1)%25==0){
    			System.out.println("");
    		}
    	}
		//初始化Lp求解
    	String path = System.getProperty("java.library.path");
    	// lp_solve's Java wrapper is backed by a native library that the JVM looks up on
    	// java.library.path, so that path is logged at error level before the model is built.
    	log.error("java libery path:"+path);
    	// Sum of row counts over the non-null LE, GE and EQ matrices; e.g. 2 LE rows, no GE matrix
    	// and 1 EQ row give 3.
    	int constraintCount = 0;
    	if(stIeMatrix != null){
    	    constraintCount += stIeMatrix.length;
    	}
    	if(stGeMatrix != null){
    	    constraintCount += stGeMatrix.length;
    	}
    	if(stEqMatrix != null){
    	    constraintCount += stEqMatrix.length;
    	}
		// Frees the previous call's native model before a new one is made; deleteLp releases
		// memory held by the native library, outside the Java heap.
		if(problem != null){
		    problem.deleteLp();
		    problem = null;
		}
		// Created with constraintCount rows and one column per goal coefficient.
		problem = LpSolve.makeLp(constraintCount, goal.length);
		//设置目标函数
		String objFn = "";
		// Coefficients are joined with single spaces, the form strSetObjFn parses: goal {3, 0, 5}
		// becomes "3 0 5". No setMaxim call is made, so lp_solve's default direction,
		// minimization, applies.
		for (int i = 0; i < goal.length; i++) {
			objFn = objFn + goal[i];
			if(i!=goal.length-1){
			    objFn = objFn + " ";
			}
		}
		problem.strSetObjFn(objFn);
		
		//设置小于约束
		if(stIeMatrix != null){
			// Each row is joined the same way and added as LE against its rest value; row {1, 2}
			// with rest 10 adds x1 + 2 x2 <= 10.
			for (int i = 0; i < stIeMatrix.length; i++) {
				String constraint = "";
				for(int j = 0; j < stIeMatrix[i].length; j++){
					constraint = constraint + stIeMatrix[i][j];
					if(j != stIeMatrix[i].length - 1){
					    constraint = constraint + " ";
					}
				}
				problem.strAddConstraint(constraint, LpSolve.LE, stIeRest[i]);
			}
		}		
		//设置大于约束
		if(stGeMatrix != null){
			// Same as the LE rows, added as GE against stGeRest[i].
			for (int i = 0; i < stGeMatrix.length; i++) {
				String constraint = "";
				for(int j = 0; j < stGeMatrix[i].length; j++){
					constraint = constraint + stGeMatrix[i][j];
					if(j!=stGeMatrix[i].length-1){
						constraint = constraint + " ";
					}
				}
				problem.strAddConstraint(constraint, LpSolve.GE, stGeRest[i]);
			}
		}		
		//设置等于约束
		if(stEqMatrix != null){
			// Same again, added as EQ against stEqRest[i].
			for (int i = 0; i < stEqMatrix.length; i++) {
				String constraint = "";
				for(int j = 0; j < stEqMatrix[i].length; j++){
					constraint = constraint + stEqMatrix[i][j];
					if(j!=stEqMatrix[i].length-1){
						constraint = constraint + " ";
					}
				}
				problem.strAddConstraint(constraint, LpSolve.EQ, stEqRest[i]);
			}
		}
		//将所有变量设置成整数
		for(int i=1;i<=goal.length;i++){
			problem.setInt(i, true);
		}
		//设置变量上界
		for(int i = 1; i <= ups.length; i++){
			problem.setUpbo(i, ups[i-1]);
		}
		//求解
		int ret = problem.solve();
		if(ret != LpSolve.OPTIMAL && ret != LpSolve.SUBOPTIMAL){
		    throw new Exception("求解失败，状态码：" + ret);
		}
    }

    /**
     * 得到目标函数值（优化目标值）
     * @return
     * @throws Exception
     */
    public static synchronized String getObjective() throws Exception{
        if(problem != null){
            // Pattern keeps at least two and at most three decimals: 12.5 prints as "12.50" and
            // 3.14159 as "3.142".
            DecimalFormat df = new DecimalFormat("###############0.00#" );        //格式化保留两到三位小数
            String result = df.format(problem.getObjective());
            return result;
        }else{
            // With no model yet, the exception is created only so it is logged with a stack trace;
            // the caller gets "0" and no exception.
            try {
                throw new Exception("还没有进行求解！");
            } catch (Exception e) {
                log.error(e.getMessage(), e);
            }
        }
        return "0";
    }
    
    /**
     * 返回模型中表示无穷大的值。
     * @return
     * @throws Exception
     */
    public static synchronized double getInfinite() throws Exception{
        // lp_solve's value treated as infinity for this model; 0 after logging when no model
        // exists.
        if(problem != null){
            return problem.getInfinite();
        }
        else{
            try {
                throw new Exception("还没有进行求解！");
            } catch (Exception e) {
                log.error(e.getMessage(), e);
            }
        }
        return 0;
    }
    
    /**
     * 返回问题的解数。
     * @return
     * @throws Exception
     */
    public static synchronized int getSolutioncount() throws Exception{
        // Read from the current model; 0 after logging when no model exists.
        if(problem != null){
            return problem.getSolutioncount();
        }
        else{
            try {
                throw new Exception("还没有进行求解！");
            } catch (Exception e) {
                log.error(e.getMessage(), e);
            }
        }
        return 0;
    }
    
    /**
     * This returns the scaling mode.
     * @return
     * @throws Exception
     */
    public static synchronized int getScaling() throws Exception{
        // Scaling mode of the current model; 0 after logging when none exists.
        if(problem != null){
            return problem.getScaling();
        }
        else{
            try {
                throw new Exception("还没有进行求解！");
            } catch (Exception e) {
                log.error(e.getMessage(), e);
            }
        }
        return 0;
    }
    /**
     * This returns the timeout. 
     * @return
     * @throws Exception
     */
    public static synchronized long getTimeout() throws Exception{
        // Timeout setting of the current model; 0 after logging when none exists.
        if(problem != null){
            return problem.getTimeout();
        }
        else{
            try {
                throw new Exception("还没有进行求解！");
            } catch (Exception e) {
                log.error(e.getMessage(), e);
            }
        }
        return 0;
    }
    /**
     * This returns the values of the variables.
     * @return
     * @throws Exception
     */
    public static synchronized double[] getVariables() throws Exception{
        // One value per column from the last solve, index 0 holding column 1; with no model this
        // returns null, so callers need a null check before indexing.
        if(problem != null){
            return  problem.getPtrVariables();
        }
        else{
            try {
                throw new Exception("还没有进行求解！");
            } catch (Exception e) {
                log.error(e.getMessage(), e);
            }
        }
        return null;
    }
    
    /**
     * Standalone entry point that only prints a fixed number and builds no model.
     */
    public static void main(String[] args) {
        System.out.println(24);
    }
}
