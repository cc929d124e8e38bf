package de.daltalix.junior.persistence;

/**
 * Implemented by classes that carry an id of an external competition system.
 */
public interface ExternalCompetitionSystemMapable {
	public String getExternalCompetitionSystemId();

	public void setExternalCompetitionSystemId(String id);
}
