/*
 * Holds the result table type and the list of result choices that HeatResults and AllHeatsResults
 * both carry. Subclasses pass both values through the protected constructor and add their own
 * result lists. The nested ResultChoice pairs a result value with either a penalty in seconds or a
 * ResultInfo, and compares by value.
 */
package de.daltalix.rest.services.classes;

import de.daltalix.daltalix.junior.ResultInfo;
import de.daltalix.daltalix.junior.ResultTableType;
import de.daltalix.daltalix.junior.ResultValueType;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;
import java.util.Objects;

public class AbstractResults {

	/**
	 * None of the three constructors sets both penaltySec and resultInfoInfo. The one not given
	 * stays null, and the one-argument form leaves both null.
	 */
	static public class ResultChoice {
		@Schema(required = true)
		private final ResultValueType resultInfo;
		private final ResultInfo resultInfoInfo;
		private final Double penaltySec;

		public ResultChoice(ResultValueType resultInfo, Double penaltySec) {
			this.resultInfo = resultInfo;
			this.resultInfoInfo = null;
			this.penaltySec = penaltySec;
		}

		public ResultChoice(ResultValueType resultInfo) {
			this.resultInfo = resultInfo;
			this.resultInfoInfo = null;
			this.penaltySec = null;
		}

		public ResultChoice(ResultValueType resultInfo, ResultInfo resultInfoInfo) {
			this.resultInfo = resultInfo;
			this.resultInfoInfo = resultInfoInfo;
			this.penaltySec = null;
		}

		public ResultValueType getResultInfo() {
			return resultInfo;
		}

		public ResultInfo getResultInfoInfo() {
			return resultInfoInfo;
		}

		public Double getPenaltySec() {
			return penaltySec;
		}

		/**
		 * hashCode uses the same three fields as equals, so equal choices land in the same hash
		 * bucket. Objects.hash accepts the null extras.
		 */
		@Override
		public int hashCode() {
			return Objects.hash(getPenaltySec(), getResultInfo(), getResultInfoInfo());
		}

		@Override
		public boolean equals(Object obj) {
			if (obj instanceof ResultChoice) {
				ResultChoice oth = (ResultChoice) obj;
				// Objects.equals treats two nulls as equal. For example, two choices built with
				// the same value and no penalty are equal, but they differ from a choice with that
				// value and a penalty of 0.0.
				return (Objects.equals(getPenaltySec(), oth.getPenaltySec()) &&
						Objects.equals(getResultInfo(), oth.getResultInfo()) &&
						Objects.equals(getResultInfoInfo(), oth.getResultInfoInfo()));
			}
			return false;
		}
	}

	@Schema(required = true)
	private ResultTableType resultTableType;
	@Schema(required = true)
	private List<ResultChoice> resultChoices;

	/**
	 * Both references are stored as passed, so later changes the caller makes to the list show
	 * through getResultChoices.
	 */
	protected AbstractResults(ResultTableType resultTableType, List<ResultChoice> resultChoices) {
		this.resultTableType = resultTableType;
		this.resultChoices = resultChoices;
	}

	public ResultTableType getResultTableType() {
		return resultTableType;
	}

	public List<ResultChoice> getResultChoices() {
		return resultChoices;
	}
};
