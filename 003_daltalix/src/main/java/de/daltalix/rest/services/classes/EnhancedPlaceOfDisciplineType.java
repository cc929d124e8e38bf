/*
 * Describes one discipline at a place, identified by an int id. It holds the age class name, an
 * external discipline id, the discipline, participant counts and an optional color index. The id,
 * names and discipline are fixed at construction, while participant info and color index are set
 * afterwards.
 */
package de.daltalix.rest.services.classes;

import de.daltalix.daltalix.junior.DisciplinType;

import io.swagger.v3.oas.annotations.media.Schema;

public class EnhancedPlaceOfDisciplineType {
	private int id;
	@Schema(required = true)
	private DisciplinType discipline;
	/**
	 * The constructor does not set this, so it is null until setParticipantInfo runs.
	 */
	@Schema(required = true)
	private DiscParticipantInfo participantInfo;
	private String ageClassName;
	/**
	 * Jackson derives the JSON property name from the getter getDiscipline_ext_id, which keeps the
	 * underscore form.
	 */
	private String discipline_ext_id;
	/**
	 * Null until setColorIndex runs.
	 */
	private Integer colorIndex;

	public EnhancedPlaceOfDisciplineType(int id, String age_class_name, String discipline_ext_id, DisciplinType discipline) {
		this.id = id;
		this.ageClassName = age_class_name;
		this.discipline_ext_id = discipline_ext_id;
		this.discipline = discipline;
	}

	public String getAgeClassName() {
		return ageClassName;
	}

	public String getDiscipline_ext_id() {
		return discipline_ext_id;
	}

	public DisciplinType getDiscipline() {
		return discipline;
	}

	public DiscParticipantInfo getParticipantInfo() {
		return participantInfo;
	}

	public void setParticipantInfo(DiscParticipantInfo participantInfo) {
		this.participantInfo = participantInfo;
	}

	public int getId() {
		return id;
	}

	public Integer getColorIndex() {
		return colorIndex;
	}

	public void setColorIndex(Integer colorIndex) {
		this.colorIndex = colorIndex;
	}

}
