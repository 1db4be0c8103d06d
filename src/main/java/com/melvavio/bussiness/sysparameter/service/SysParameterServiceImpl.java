/*
 * Service layer over ISysParameterDao that adds conversion and bookkeeping around plain DAO calls.
 * For parameters listed under the UNIT_CONVERSION group, values are multiplied by 100 before an
 * update and divided by 100 when shown. Updates, deletes and inserts stamp the modifying user and
 * time, and inserts fill in a generated id and a default status. Sequence numbers are allocated
 * either by updating and then re-reading the row, or by a locked read followed by a wrap-around
 * increment and a write-back. All database access goes through the injected dao field.
 */
package com.melvavio.bussiness.sysparameter.service;

import com.melvavio.bussiness.sysparameter.dao.ISysParameterDao;
import com.melvavio.bussiness.sysparameter.entity.SysParameterVo;
import com.melvavio.common.tools.Tools;
import com.melvavio.ibatis.util.vo.ExtData;
import com.melvavio.ibatis.util.vo.Filter;
import com.melvavio.ibatis.util.vo.Page;
import com.melvavio.sys.entity.User;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.apache.commons.lang.StringUtils;

/**
 * ClassName: SysParameterServiceImpl Description:系统参数服务层实现类
 * 
 *
 */

public class SysParameterServiceImpl implements ISysParameterService {
	/**
	 * Injected through setDao and null until then; every method depends on it.
	 */
	private ISysParameterDao dao;

	/**
	 * Description:根据条件分页查询系统参数
	 */
	public ExtData<SysParameterVo> findsysParameter(List<Filter> filter,Page page)throws Exception {
		String firstParam="";
		String twoParam="";
		String threeParam = "";
		String ParamCategoryId="";		
		// Pulls out the three pseudo filters firstParamType, twoParamType and threeParamType,
		// which are not real columns; i-- keeps the index on the element that slid into the
		// removed slot.
		if (filter != null && !filter.isEmpty()) {
			for (int i = 0; i < filter.size(); i++) {
				if (filter.get(i).getField().equals("firstParamType")) {
					if (filter.get(i).getData() != null && filter.get(i).getData().getValue() != null) {
						firstParam = filter.get(i).getData().getValue().toString();
					}

					filter.remove(i);
					i--;
					continue;
				}
				if (filter.get(i).getField().equals("twoParamType")) {
					if (filter.get(i).getData() != null && filter.get(i).getData().getValue() != null) {
						twoParam = filter.get(i).getData().getValue().toString();
					}
					filter.remove(i);
					i--;
					continue;
				}
				if (filter.get(i).getField().equals("threeParamType")) {
					if (filter.get(i).getData() != null && filter.get(i).getData().getValue() != null) {
						threeParam = filter.get(i).getData().getValue().toString();
					}
					filter.remove(i);
					i--;
				}
			}
		}
		// A later non-blank level overrides an earlier one. For example, first="A" and three="C"
		// give paramCategoryId "C".
		if (!StringUtils.isBlank(firstParam)) {
			ParamCategoryId = firstParam;
		}
		if (!StringUtils.isBlank(twoParam)) {
			ParamCategoryId = twoParam;
		}
		if (!StringUtils.isBlank(threeParam)) {
			ParamCategoryId = threeParam;
		}
		// Adds one paramCategoryId eq filter in place of the removed ones; the filter list passed
		// in is changed in place.
		if (!StringUtils.isBlank(ParamCategoryId)) {
			filter.add(new Filter("paramCategoryId", "string", ParamCategoryId,
					"eq"));
		}
		ExtData<SysParameterVo> extData = this.dao.findsysParameter(filter,page);
		if (extData != null && extData.getRoot() != null
				&& extData.getRoot().size() > 0) {
			
//			<取参函数意义>参数组——参数ID——参数值——参数描述
//			1、组——ID——值——描述
//			<取参函数意义>参数组——参数ID先——参数值——参数描述
//			1)、组UNIT_CONVERSION——ID之一UC_所要显示的参数组——值之一所要显示参数的ID——描述不写
//			2)、再通过所要显示参数组和所要显示参数的ID、这两项信息，取得目标值——目标描述
			SysParameterVo vo = new SysParameterVo();
			vo.setParamCategoryId("UNIT_CONVERSION");
			// UNIT_CONVERSION rows with paramId "UC_"+category hold a comma-separated list of
			// paramIds whose values are stored ×100; those values are divided by 100 for display.
			List<SysParameterVo> list = dao.findSysParameterNew(vo);
			if (list != null && !list.isEmpty()) {
				for (SysParameterVo vo1 : extData.getRoot()) {
					String key = "UC_" + vo1.getParamCategoryId();
					for (SysParameterVo vo2 : list) {
						if (vo2.getParamId().equals(key)) {
							String val[] = vo2.getParamVal().split(",");
							if (val != null) {
								for (String ID : val) {
									if (ID.equals(vo1.getParamId())) {
										// Integer division: a stored "12345" is shown as "123". A
										// non-numeric value makes Long.valueOf throw
										// NumberFormatException.
										vo1.setParamVal(String.valueOf(Long.valueOf(vo1.getParamVal())/ 100));
									}
								}
							}
						}
					}
				}
			}
		}
		return extData;
	}

	@Override
	public ExtData<SysParameterVo> findsysParamByTxnList(List<Filter> filter)
			throws Exception {
		return dao.findsysParameter(filter);
	}

	/**
	 * Description:根据系统参数Id查询系统参数
	 */
	public SysParameterVo findSysParameterByGroupIdAndId(SysParameterVo spvo)
			throws Exception {
		return dao.findSysParameterByGroupIdAndId(spvo);
	}
	
	@Override
	public SysParameterVo findSysParameterByGroupIdAndId(SysParameterVo spvo,
			boolean lockMode) throws Exception {
		// false keeps the plain read; true goes through the DAO's locking lookup.
		if (!lockMode) {
			return dao.findSysParameterByGroupIdAndId(spvo);
		} else {
			return dao.findSysParameterByGroupIdAndIdLock(spvo);
		}
	}

	@Override
	public SysParameterVo findSysParamSeqNo(SysParameterVo spvo)
			throws Exception {
		// The update must run before the read so that the returned row carries the new sequence
		// value.
		dao.doUpdateSysParamValueSeriNoId(spvo);
		return findSysParameterByGroupIdAndId(spvo);
	}

	@Override
	public SysParameterVo doGetSysParamSeqByBatch(SysParameterVo spvo,
			Long paramMaxDesc, Long numMaxDesc) throws Exception {
		SysParameterVo eVoQ = findSysParameterByGroupIdAndId(spvo, true);// 取值分配后的数，与spvo的数，放到eVoQ中
		// spvo's paramVal is the increment. For example, stored 998 plus increment 5 with max 999
		// and restart 1 gives 1003, then 1 + 1003 - 999 = 5.
		Long currentSeqNo = Long.valueOf(eVoQ.getParamVal()) + Long.valueOf(spvo.getParamVal());
		if (currentSeqNo > paramMaxDesc) {
			currentSeqNo = (numMaxDesc + currentSeqNo) - paramMaxDesc;
		}
		eVoQ.setParamVal(currentSeqNo.toString());
		// The write-back comes after the read through the locking lookup, and the whole object
		// read there is written back with only paramVal changed.
		dao.updateSysParameterById(eVoQ);
		return eVoQ;
	}

	/**
	 * Description:根据条件更新系统参数
	 */
	public ExtData<SysParameterVo> doUpdateSysParameter(SysParameterVo spvo,List<Filter> page, User user) throws Exception {
		spvo.setLastModifyTime(Tools.formatDate14(new Date().getTime()));
		spvo.setLastModifyUser(user.getUserID());
//		<取参函数意义>参数组——参数ID——参数值——参数描述
//		1、组——ID——值——描述
//		<取参函数意义>参数组——参数ID先——参数值——参数描述
//		1)、组UNIT_CONVERSION——ID之一UC_所要显示的参数组——值之一所要显示参数的ID——描述不写
//		2)、再通过所要显示参数组和所要显示参数的ID、这两项信息，取得目标值——目标描述
		String key = "UC_" + spvo.getParamCategoryId();
		SysParameterVo vo = new SysParameterVo();
		vo.setParamCategoryId("UNIT_CONVERSION");
		List<SysParameterVo> list = dao.findSysParameterNew(vo);
		for (SysParameterVo vo1 : list) {
			if (vo1.getParamId().equals(key)) {
				String val[] = vo1.getParamVal().split(",");
				if (val != null) {
					for (String ID : val) {
						if (ID.equals(spvo.getParamId())) {
							// Stores the entered value ×100, for example "5" becomes "500"; the
							// response rows are divided back below so the caller sees the units it
							// entered.
							spvo.setParamVal(String.valueOf(Long.valueOf(spvo.getParamVal()) * 100));
						}
					}
				}
			}
		}
		ExtData<SysParameterVo> extData = dao.doUpdateSysParameter(spvo, page);
		if (extData != null && !extData.getRoot().isEmpty()) {
			for (SysParameterVo vo2 : extData.getRoot()) {
				String key1 = "UC_" + spvo.getParamCategoryId();
				for (SysParameterVo vo1 : list) {
					if (vo1.getParamId().equals(key1)) {
						String val[] = vo1.getParamVal().split(",");
						if (val != null) {
							for(String ID : val){
								if (ID.equals(vo2.getParamId())) {
									vo2.setParamVal(String.valueOf(Long.valueOf(vo2.getParamVal()) / 100));
								}
							}	
						}
					}
				}
			}
		}
		return extData;
	}

	/**
	 * Description:根据条件删除系统参数
	 */

	public ExtData<SysParameterVo> doDeleteSysParameter(SysParameterVo spvo,List<Filter> page, User user) throws Exception {
		// Only the audit fields are set before the delete; no unit conversion applies.
		spvo.setLastModifyTime(Tools.formatDate14(new Date().getTime()));
		spvo.setLastModifyUser(user.getUserID());
		return dao.doDeleteSysParameter(spvo, page);
	}

	/**
	 * Description:通过系统参数value查系统参数的id和categoryId
	 */
	@Override
	public SysParameterVo findSysParameterByValue(SysParameterVo spvo) throws Exception {
		return dao.findSysParameterByValue(spvo);
	}

	@Override
	public List<SysParameterVo> findSysParameterNew(SysParameterVo spvo)
			throws Exception {
		return dao.findSysParameterNew(spvo);
	}

	@Override
	public String findAvlbCurrentCardStateByTargetState(String targetState)
			throws Exception {
		String avlbCurrentCardState = "";//可用的当前状态
		StringBuffer curCardStat= new StringBuffer();
		SysParameterVo svo = new SysParameterVo();
		svo.setParamCategoryId("CARD_STOCK_STATE");
		List<SysParameterVo> paraVoList = findSysParameterNew(svo);
		if (paraVoList != null) {
			for (SysParameterVo vo : paraVoList) {
				String id = vo.getParamVal();
				// Substring match on the description: a row whose paramDesc contains targetState
				// contributes its paramVal, quoted.
				if(vo.getParamDesc().indexOf(targetState) != -1){
					curCardStat.append("'"+id+"'");
					curCardStat.append(",");
				}
			}
			if (curCardStat.length() > 0) {
				// Drops the trailing comma, for example 'A','B', → 'A','B'; if no row matches, the
				// result is the empty string.
				avlbCurrentCardState = curCardStat.substring(0, curCardStat.length()-1);
			}
		}
		return avlbCurrentCardState;
	}
	
	/**
	 * Description:插入系统参数
	 */
	public ExtData<SysParameterVo> doInsertSysParameter(SysParameterVo spvo,User user) throws Exception {
		if(spvo==null||StringUtils.isBlank(spvo.getParamCategoryId())){
			throw new Exception("操作失败!");
		}
		//生成系统参数Id
		String date14 = Tools.formatDate14(new Date().getTime()).substring(2);
		Random random = new Random();
		int number = random.nextInt(10);
		String ParamId = date14 + number + "";	
		if(StringUtils.isBlank(spvo.getParamId())){
			spvo.setParamId(ParamId);
		}
		// A blank status defaults to "00".
		if(StringUtils.isBlank(spvo.getParamStat())){
			spvo.setParamStat("00");
		}
		spvo.setLastModifyUser(user.getUserID());
		spvo.setLastModifyTime(Tools.formatDate14(new Date().getTime()));

		dao.doInsertSysParameter(spvo);
		List<SysParameterVo> list = new ArrayList<SysParameterVo>();
		list.add(spvo);
		// Wraps only the inserted object; the table is not queried again.
		return new ExtData<SysParameterVo>(0, true, 0, null, list, null);
	}

	@Override
	@Deprecated
	public SysParameterVo findSysParameterByName(String ParamCategoryID)
			throws Exception {
		return dao.findSysParameterByName(ParamCategoryID);
	}

	@Override
	@Deprecated
	public void updateSysParameterBySysSeqNo(SysParameterVo spvo)
			throws Exception {
		// Writes through the general UPDATE_PARAM statement, the same one doGetSysParamSeqByBatch
		// uses.
		dao.updateSysParameterById(spvo);
	}
	public ISysParameterDao getDao() {
		return dao;
	}

	public void setDao(ISysParameterDao dao) {
		this.dao = dao;
	}

	@Override
	public String findParamValueByPID(String categoryId,String id)
			throws Exception {
		// Returns null when no row matches the category and id.
		return dao.findParamValueByPID(categoryId, id);
	}
}
