package de.daltalix.junior.persistence.cup;

/**
 * Interface used for checking whether a certain number of Cup participations is reached.
 * 
 */
public interface ParticipationChecker {

	/**
	 * Checks whether an athlete has at least <tt>x</tt> Cup participations.
	 * 
	 * @param x
	 *            the number of Cup participations
	 * @return true, if at least <tt>x</tt> participations are available.
	 */
	public boolean hasAtLeastCupParticipations(Integer x);

	/**
	 * Get the current number of unexcluded Cup participations.
	 * 
	 * @return the number of unexcluded Cup participations.
	 */
	public Integer getNumberOfParticipations();

}
