package de.daltalix.junior.persistence.core;

import de.daltalix.daltalix.junior.ResultAssignmentType;
import de.daltalix.daltalix.junior.SquadAssignmentType;
import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.exceptions.InvalidResultTypeException;
import de.daltalix.junior.businessobjects.AbstractAthlete;
import de.daltalix.junior.businessobjects.AbstractAthleteAssignment;
import de.daltalix.junior.businessobjects.IDObject;
import de.daltalix.junior.businessobjects.ResultProvider;
import de.daltalix.junior.persistence.AgeClass;
import de.daltalix.junior.persistence.ApjPersistentLicence;
import de.daltalix.junior.persistence.Athlete;
import de.daltalix.junior.persistence.Bib;
import de.daltalix.junior.persistence.Club;
import de.daltalix.junior.persistence.Competition;
import de.daltalix.junior.persistence.DiscListMapper;
import de.daltalix.junior.persistence.Disciplin;
import de.daltalix.junior.persistence.DisciplinList;
import de.daltalix.junior.persistence.DisciplinListItem;
import de.daltalix.junior.persistence.DisciplinePlace;
import de.daltalix.junior.persistence.DisciplinePlaceDisciplineMapper;
import de.daltalix.junior.persistence.Gender;
import de.daltalix.junior.persistence.ID;
import de.daltalix.junior.persistence.ResAggInputMapperDisc;
import de.daltalix.junior.persistence.ResAggInputMapperResAgg;
import de.daltalix.junior.persistence.ResAggParameter;
import de.daltalix.junior.persistence.Result;
import de.daltalix.junior.persistence.ResultAggregator;
import de.daltalix.junior.persistence.ResultAthleteMapper;
import de.daltalix.junior.persistence.ResultBibMapper;
import de.daltalix.junior.persistence.ResultLaneMapper;
import de.daltalix.junior.persistence.ResultMapper;
import de.daltalix.junior.persistence.ResultTeamMapper;
import de.daltalix.junior.persistence.Squad;
import de.daltalix.junior.persistence.SquadDiscMapper;
import de.daltalix.junior.persistence.SquadScheduleItem;
import de.daltalix.junior.persistence.Team;
import de.daltalix.junior.persistence.UiInfo;
import de.daltalix.junior.persistence.cup.Cup;
import de.daltalix.junior.persistence.cup.CupAssociationHandler;
import de.daltalix.junior.persistence.cup.CupAthlete;
import de.daltalix.junior.persistence.cup.CustomCupAthColumn;
import de.daltalix.junior.persistence.cup.CustomCupAthColumnValue;
import de.daltalix.junior.persistence.cup.CustomCupColumn;
import de.daltalix.junior.uistorage.AbstractIdCollection;
import de.daltalix.junior.uistorage.CompetitionIdCollection;
import de.daltalix.junior.uistorage.CupIdCollection;
import de.daltalix.licence.SignedLicence;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * A {@link PersistenceProvider} implements some pattern which allows retrieving, storing and
 * removing of {@link ApjDataBaseObject} in a persistent (or not) storage.
 */
public interface PersistenceProvider {

	/**
	 * Transactions are tracked per thread (see checkTransaction and rollbackTransaction(Thread)),
	 * so end each one on the thread that began it. Only ApjRuntimeException is declared here.
	 */
	public void beginTransaction(boolean readOnly)
			throws ApjRuntimeException;

	/**
	 * The timeout is in seconds, whereas ThreadTransactionTimeOutObj takes milliseconds: 30 here
	 * corresponds to 30000 there.
	 */
	public void beginTransaction(boolean readOnly, int timeoutSeconds,
			boolean refreshOnCheck) throws ApjRuntimeException;

	/**
	 * Commit is the only end of a transaction that also declares PersistenceException, so a failed
	 * commit must be handled apart from a failed rollback.
	 */
	public void commitTransaction() throws PersistenceException,
			ApjRuntimeException;

	/**
	 * To roll back the transactions of another thread, use rollbackTransaction(Thread) instead.
	 */
	public void rollbackTransaction() throws ApjRuntimeException;

	/**
	 * Checks the internal API usage to ensure that a versionable object is
	 * currently used in a running transaction while getting persisted.
	 * 
	 * @param tagTest
	 *            A Tag to identify the call to this method on errors.
	 * @return <code>true</code> If a transaction is in building state.
	 * @throws PersistenceException
	 */
	public boolean checkVersionIncInTransaction(VersionableTag tagTest)
			throws PersistenceException;

	// Factory Methods
	public Competition createCompetition(String name, Date date)
			throws PersistenceException;

	public AgeClass createAgeClass(String name, Competition competition)
			throws PersistenceException;

	public Team createTeam(String name, AgeClass ageClass)
			throws PersistenceException;

	/**
	 * Unlike the other create methods here, this one also declares ApjRuntimeException, so callers
	 * must handle both.
	 */
	public Athlete createAthlete(String firstName, String lastName,
			Competition competition, Team team, Club club)
			throws PersistenceException, ApjRuntimeException;

	/**
	 * @return The created {@link Club} instance.
	 * @throws PersistenceException
	 */
	public Club createClub(String name, String initials, String location,
			Competition competition) throws PersistenceException;

	/**
	 * This factory takes no order index; squad order indices are read with
	 * getHighestOrderIndexForSquad and moved with shiftOrderIndexForSquad.
	 */
	public Squad createSquad(Integer nr, AgeClass ageClass, String name,
			Competition competition) throws PersistenceException;

	/**
	 * Returns a List, so order is kept and the type does not rule out duplicates, unlike the
	 * Set-returning team lookups.
	 */
	public List<Team> getAssignedTeamsForSquad(Squad squad)
			throws PersistenceException;

	/**
	 * The result is a boxed Integer, unlike the int of getHighestOrderIndexForCupAthCol, so it
	 * must be null-checked before unboxing.
	 */
	public Integer getHighestOrderIndexForSquad(Competition competition)
			throws PersistenceException;

	/**
	 * The numeric and flag arguments are boxed, so null can reach the implementation. Several
	 * neighbouring arguments share a type, so a swapped call still compiles.
	 */
	public Disciplin createDisciplin(String name, Integer no, Boolean teamDisc,
			Competition competition, ResultAssignmentType resultAssignment,
			AgeClass ageClass, SquadAssignmentType squadAssignment,
			Integer orderIndex) throws PersistenceException;

	/**
	 * orderIndex, bestResult and starterIndex are adjacent Integer arguments, so a wrong order
	 * compiles silently. starterIndex matches the one used by getDisciplinList(AbstractAthlete,
	 * Disciplin, Integer).
	 */
	public DisciplinList createDisciplinList(AbstractAthlete athlete,
			Disciplin disc, Integer orderIndex, Integer bestResult, Integer starterIndex)
			throws PersistenceException;

	/**
	 * The setResult overload is picked at compile time from the static argument type: Team,
	 * Athlete, Bib, or heat and lane.
	 */
	public ResultMapper setResult(Team team, Result result)
			throws PersistenceException, InvalidResultTypeException;

	public ResultMapper setResult(Athlete athlete, Result result)
			throws PersistenceException, InvalidResultTypeException;

	public ResultMapper setResult(Bib bib, Result result)
			throws PersistenceException, InvalidResultTypeException;

	/**
	 * Unlike getResult(Disciplin, int, int, Integer), no Disciplin is passed here. heatNo and lane
	 * are primitives and cannot be null.
	 */
	public ResultMapper setResult(int heatNo, int lane, Result result)
			throws PersistenceException, InvalidResultTypeException;

	/**
	 * The key together with the owner id is the same pair that getUiInfo and removeUiInfo take.
	 */
	public UiInfo setUiInfo(String key, String value, ID id, boolean valueIsId)
			throws PersistenceException;

	public UiInfo getUiInfo(String key, ID id) throws PersistenceException;

	/**
	 * The ID overload returns a plain Collection. Only the IDObject overload below returns a List
	 * and so guarantees an iteration order.
	 */
	public Collection<UiInfo> getUiInfos(ID id) throws PersistenceException;

	public List<UiInfo> getUiInfos(IDObject id) throws PersistenceException;

	public void removeUiInfo(String key, ID id) throws PersistenceException;

	/**
	 * The barcode is a primitive int here but an Integer in getBib. Passing a null Integer here
	 * throws NullPointerException on unboxing.
	 */
	public Bib createBib(int barcode, Athlete athlete)
			throws PersistenceException;

	/**
	 * orderIndex is boxed and may be passed as null as far as the signature goes.
	 */
	public List<Bib> getBibsOfAthlete(Athlete athlete, Integer orderIndex)
			throws PersistenceException;

	/**
	 * Get all persistent instances of a given {@link ApjDataBaseObject} For
	 * subclasses is the behaviour not defined.
	 * 
	 * @param type
	 *            The type of the wanted objects.
	 * @param lockMode
	 *            Should a lock on the instances be performed to ensure a
	 *            consistent object <code>true</code> is yes.
	 * 
	 * @return The collection. Is <code>null</code> on erros.
	 * @throws PersistenceException
	 */
	public <T extends ApjDataBaseObject> List<T> getDatabaseObjects(
			Class<T> type, boolean lockMode) throws PersistenceException;

	/**
	 * Get all instances of a given class for a given id.
	 * 
	 * @param type
	 *            The type of the wanted object.
	 * @param id
	 *            The id for which the objects should be returned.
	 * @return The collection. Is <code>null</code> on errors.
	 * @throws PersistenceException
	 */
	public <T extends ApjDataBaseObject> List<T> getDatabaseObjects(
			Class<T> type, long id) throws PersistenceException;

	/**
	 * This is the Competition-scoped overload. The readOnly variants further down add a third
	 * boolean argument.
	 */
	public <T extends ApjDataBaseObject> List<T> getDatabaseObjects(
			Class<T> type, Competition comp) throws PersistenceException;

	/**
	 * The id comes first and the type second, the reverse of getDatabaseObjects. Note the capital
	 * B in DataBase.
	 */
	public <T extends IDObject> T getDataBaseObjectById(ID id, Class<T> type)
			throws PersistenceException;

	public <T extends AbstractAthleteAssignment> T getPerformer(Result result,
			Class<T> type) throws PersistenceException;

	/**
	 * In this Cup overload the boolean means lockMode, as in getDatabaseObjects(Class, boolean).
	 */
	public <T extends ApjDataBaseObject> List<T> getDatabaseObjects(
			Class<T> type, Cup cup, boolean lockMode)
			throws PersistenceException;

	/**
	 * barcode is boxed here, unlike in createBib.
	 */
	public Bib getBib(Integer barcode, Competition comp)
			throws PersistenceException;

	/**
	 * Getter for a holder for a discipline list.
	 * 
	 * @param absAth
	 *            The {@link AbstractAthlete} associated with this holder.
	 * @param disc
	 *            The {@link Disciplin} associated with this holder
	 * @return The requested holder object
	 * @throws PersistenceException
	 */
	public DisciplinList getDisciplinList(AbstractAthlete absAth, Disciplin disc)
			throws PersistenceException;

	/** As {@link #getDisciplinList(AbstractAthlete, Disciplin)}, for a team the start with this starter index (null: any). */
	public DisciplinList getDisciplinList(AbstractAthlete absAth, Disciplin disc, Integer starterIndex)
			throws PersistenceException;

	/**
	 * Returns an object which represents an empty {@link DisciplinList}
	 * instance with a properly linked {@link AbstractAthlete}, so that its
	 * {@link Result} instances can be accessed even if the underlying
	 * {@link DisciplinList} does not exist.
	 * 
	 * @param disc
	 *            The {@link Disciplin} of the athlete.
	 * @param AthleteAbstractId
	 *            The id of the athlete.
	 * @param absAthType
	 *            The type of the athlete.
	 * @throws PersistenceException
	 */
	public AbstractAthlete getAbstractAthlete(Disciplin disc,
			Integer AthleteAbstractId, Integer absAthType)
			throws PersistenceException;

	/**
	 * limit is boxed. The result is a Set, so items that are equal collapse into one.
	 */
	public Set<DisciplinListItem> getDisciplinListItems(Disciplin disc,
			Integer limit) throws PersistenceException;

	public void removeDisciplinList(DisciplinList discList)
			throws PersistenceException;

	/**
	 * This removes the same kind of holder as the DisciplinList overload, but addressed through
	 * its mapper.
	 */
	public void removeDisciplinList(DiscListMapper discListMapper)
			throws PersistenceException;

	/**
	 * disconnectResultAggregator takes the same (in, out) order. Pass the identical pair to undo
	 * this link.
	 */
	public void connectResultAggregator(ResultProvider in,
			ResultAggregator out) throws PersistenceException;

	public void disconnectResultAggregator(ResultProvider in,
			ResultAggregator out) throws PersistenceException;

	/**
	 * This follows the links forward from an input. getConnectedResAggInputs follows them
	 * backwards from an aggregator.
	 */
	public Set<ResultAggregator> getConnectedResAggOutputs(ResultProvider in)
			throws PersistenceException;

	public Set<ResultProvider> getConnectedResAggInputs(ResultAggregator out)
			throws PersistenceException;

	public Set<ResAggInputMapperDisc> getConnectedResAggInputMappersDisc(
			ResultAggregator out) throws PersistenceException;

	public Set<ResAggInputMapperResAgg> getConnectedResAggInputMappersResAgg(
			ResultAggregator out) throws PersistenceException;

	/**
	 * no is a primitive int here but an Integer in getResAggParam. A null Integer passed here
	 * throws NullPointerException on unboxing.
	 */
	public void setResAggParam(ResultAggregator resAgg, int no, String value)
			throws PersistenceException, ApjRuntimeException;

	public ResAggParameter getResAggParam(ResultAggregator resAgg, Integer no)
			throws PersistenceException;

	public Collection<ResAggParameter> getResAggParams(
			ResultAggregator resultAgg) throws PersistenceException;

	/**
	 * Besides PersistenceException this also declares ApjRuntimeException. parameters is a List,
	 * so its order is kept.
	 */
	public ResultAggregator createResultAggregator(ID implId,
			Set<ResultProvider> inputs, List<String> parameters)
			throws PersistenceException, ApjRuntimeException;

	public void removeResultAggregator(ResultAggregator aggregator)
			throws PersistenceException;

	/**
	 * attempt is boxed. The heat and lane overload below addresses the same result by position
	 * instead of by performer.
	 */
	public ResultMapper getResult(Disciplin disc,
			AbstractAthleteAssignment athlete, Integer attempt)
			throws PersistenceException;

	public ResultMapper getResult(Disciplin disc, int heatNo, int lane, Integer attempt)
			throws PersistenceException;

	/**
	 * Get all alterantive results of an athlete for all disciplins.
	 * 
	 * @param athlete
	 *            Any {@link AbstractAthlete}.
	 * 
	 * @return A {@link Set} of instances of {@link ResultMapper} everyone
	 *         pointing to a {@link Result} of the athlete.
	 * @throws PersistenceException
	 */
	public Set<ResultMapper> getResults(AbstractAthleteAssignment athlete)
			throws PersistenceException;

	/**
	 * Returns mappers for one discipline. getResults(Disciplin) below returns the Result objects
	 * themselves, without mappers.
	 */
	public Set<ResultMapper> getResults(Disciplin disc,
			AbstractAthleteAssignment athlete) throws PersistenceException;

	public Set<Result> getResults(Disciplin disc) throws PersistenceException;

	public ResultProvider getResultProvider(ID uid)
			throws PersistenceException;

	public Set<Athlete> getAthletesOfTeam(Team team)
			throws PersistenceException;

	public Set<Bib> getBibsOfTeam(Team team) throws PersistenceException;

	/**
	 * 
	 * @param team
	 *            The {@link Team} to return number of athletes for
	 * @return int returns the number of athletes of the given team
	 * @throws PersistenceException
	 */
	public int getNoOfAthletesOfTeam(Team team) throws PersistenceException;

	public Set<Team> getTeamsForClub(Club club) throws PersistenceException;

	public Set<Athlete> getAthletesForClub(Club club)
			throws PersistenceException;

	/**
	 * Takes a boxed Boolean, unlike the primitive boolean of beginTransaction.
	 */
	public ClientTransactionImpl beginClientTransaction(Boolean readOnly)
			throws ApjRuntimeException;

	/**
	 * Storing takes the SignedLicence, while deletion takes only its ID. Note the spelling
	 * getLicenses below.
	 */
	public void storeLicence(SignedLicence licence) throws PersistenceException;

	public void deleteLicence(ID licenceId) throws PersistenceException;

	public Set<ApjPersistentLicence> getLicenses() throws PersistenceException;

	public void removeObject(ApjDataBaseObject object)
			throws PersistenceException;

	/**
	 * removeOnlyResult distinguishes this from removeResult(ResultMapper), which takes the mapper
	 * instead of the Result.
	 */
	public void removeResult(Result result, boolean removeOnlyResult)
			throws PersistenceException;

	public void removeResult(ResultMapper resultMapper)
			throws PersistenceException;

	/**
	 * Same name as the single-holder getter, but keyed by discipline alone and returning every
	 * holder for it.
	 */
	public Collection<DisciplinList> getDisciplinList(Disciplin discipline)
			throws PersistenceException;

	public CompetitionIdCollection createIdCollection(Competition comp,
			String name, List<ID> ids) throws PersistenceException;

	public CupIdCollection createIdCollection(Cup cup, String name, List<ID> ids)
			throws PersistenceException;

	/**
	 * Takes the abstract collection, so it serves both the competition and the cup variants
	 * created above.
	 */
	public void modifyIdCollection(AbstractIdCollection idCollection,
			String name, List<ID> ids) throws PersistenceException;

	/**
	 * 
	 * @param disc
	 *            A disciplin.
	 * @param attempt
	 *            The number of the result is greater.
	 * @return Set of results.
	 * @throws PersistenceException
	 */
	public Set<Result> getHighAttemptResults(Disciplin disc, Integer attempt)
			throws PersistenceException;

	/**
	 * Internal method for checking if the current thread is inside a
	 * transaction building block. <br />
	 * <br />
	 * It should be only used for the test backdoor reasons.<br />
	 * <br />
	 * Call this method to require the caller to be inside a transaction block
	 * 
	 * @param inside
	 *            <code>true</code> Yes. <code>false</code> Needs to be outside a
	 *            transaction block.
	 * @throws PersistenceException
	 *             If the caller thread violates some transaction borders.
	 */
	public void checkTransaction(boolean inside) throws PersistenceException;

	/**
	 * The the teams that teile participate in the age class.
	 * 
	 * @param ageClass
	 *            An age class.
	 * @return The set of teams.
	 * @throws PersistenceException
	 */
	public Set<Team> getTeamsOfAgeClass(AgeClass ageClass)
			throws PersistenceException;

	/**
	 * A third getDisciplinList overload. Keyed by athlete alone, it returns mappers rather than
	 * holders.
	 */
	public Set<DiscListMapper> getDisciplinList(AbstractAthlete athlete)
			throws PersistenceException;

	/**
	 * resValue is a boxed Double. InvalidResultTypeException is declared here as in setResult.
	 */
	public Result createResult(Disciplin disc, Integer attempt,
			Result.ResultType resType, Double resValue) throws InvalidResultTypeException,
			PersistenceException;

	/**
	 * Get all {@link ResultAthleteMapper} for {@link Athlete}'s for a given
	 * {@link Disciplin}.
	 * 
	 * @param disc
	 *            The {@link Disciplin} to get athlete results for.
	 * @return The collection of results mappers.
	 */
	public Collection<ResultAthleteMapper> getAthleteMappers(Disciplin disc)
			throws PersistenceException;

	public Collection<ResultTeamMapper> getTeamMappers(Disciplin disc)
			throws PersistenceException;

	public Collection<ResultBibMapper> getBibMappers(Disciplin disc)
			throws PersistenceException;

	public Collection<ResultLaneMapper> getLaneMappers(Disciplin disc)
			throws PersistenceException;

	/**
	 * The parameter value is a boxed Double, so a lookup can yield null as far as the type goes;
	 * check before unboxing.
	 */
	public Double getGlobalParam(Competition competition, String paramName)
			throws PersistenceException;

	public Double getCupParam(Cup cup, String paramName)
			throws PersistenceException;

	/**
	 * This pairs with isParameterInUse(Competition, String), which checks a name before it is
	 * changed or dropped.
	 */
	public void setGlobalParam(Competition competition, String paramName,
			Double paramValue) throws PersistenceException;

	public void setCupParam(Cup cup, String paramName, Double paramValue)
			throws PersistenceException;

	/**
	 * refreshDBItem and updateDBItem both take any ApjDataBaseObject. Pick by direction: refresh
	 * reads from the store, update writes to it.
	 */
	public void refreshDBItem(ApjDataBaseObject object)
			throws PersistenceException;

	public void updateDBItem(ApjDataBaseObject object)
			throws PersistenceException;

	public Set<ResultMapper> getResultMappers(Disciplin disc)
			throws PersistenceException;

	public Set<ResultMapper> getResultMappers(Bib bib)
			throws PersistenceException;

	/**
	 * Merge a competition into the persistence provider. This method means no
	 * public dynamic addition of data to the system but a static import of data
	 * from outside. This method will assign new {@link ID}'s to all merged
	 * items and additional will post their names into the uiinfo tables with
	 * their old {@link ID}'s.
	 * 
	 * @param comp
	 *            The {@link Competition} to merge into the system.
	 * @throws PersistenceException
	 */
	public void mergeImportCompetition(Competition comp)
			throws PersistenceException;

	/**
	 * This method is for importing ApjDataBaseObject items from some import
	 * source to the systems persistence database
	 * 
	 * @param val
	 *            The object to import to the persistence database
	 * @throws ApjRuntimeException
	 *             For any ApjException while handling the persistence process
	 */
	public void persistImportDBObject(ApjDataBaseObject val)
			throws ApjRuntimeException;

	/**
	 * fromNoStart is boxed; passing null compiles.
	 */
	public void shiftOrderIndexForSquad(Integer fromNoStart, Competition comp)
			throws PersistenceException;

	/**
	 * removeSquadFromDisc takes the same (squad, discipline) pair. Pass the identical pair to undo
	 * this assignment.
	 */
	public void assignSquadToDisc(Squad sq, Disciplin disc)
			throws PersistenceException;

	public void removeSquadFromDisc(Squad sq, Disciplin disc)
			throws PersistenceException;

	/**
	 * Returns a List, while the reverse lookup getDisciplinsForSquad returns a Set.
	 */
	public List<Squad> getSquadsForDisciplin(Disciplin disc)
			throws PersistenceException;

	/**
	 * 
	 * @param sq
	 *            The squad for which to get disciplins.
	 * @return Set of assigned disciplins.
	 * @throws PersistenceException
	 *             In case of communication error.
	 */
	public Set<Disciplin> getDisciplinsForSquad(Squad sq)
			throws PersistenceException;

	/**
	 * With only a boolean after the type, the lockMode overload is chosen, not this readOnly one.
	 */
	public <T extends ApjDataBaseObject> List<T> getDatabaseObjects(
			Class<T> type, long id, boolean readOnly)
			throws PersistenceException;

	public <T extends ApjDataBaseObject> List<T> getDatabaseObjects(
			Class<T> type, Competition comp, boolean readOnly)
			throws PersistenceException;

	/**
	 * Getter for all disciplin associated to one agegroup.
	 * 
	 * @param ageClass
	 *            The age group.
	 * @return The set of disciplins.
	 * @throws PersistenceException
	 *             In case of communication error.
	 */
	public Set<Disciplin> getDisciplinsForAgeClass(AgeClass ageClass)
			throws PersistenceException;

	/**
	 * Getter for all squads associated to one agegroup.
	 * 
	 * @param ageClass
	 *            The age group.
	 * @return The set of squads.
	 * @throws PersistenceException
	 *             In case of communication error.
	 */
	public Set<Squad> getSquadsForAgeClass(AgeClass ageClass)
			throws PersistenceException;

	public Collection<SquadDiscMapper> getSquadList(Disciplin disc)
			throws PersistenceException;

	public int getAthleteCountOfTeam(Team team) throws PersistenceException;

	/**
	 * Rollback all transactions of a thread.
	 * 
	 * @param thread
	 *            Any thread.
	 * @throws ApjRuntimeException
	 */
	public void rollbackTransaction(Thread thread) throws ApjRuntimeException;

	/**
	 * The age limits are primitives and cannot be null.
	 */
	public Cup createCup(String name, int minAgeDisc, int minAgeRelay)
			throws PersistenceException;

	public void assignCompetitionToCup(Cup cup, Competition comp)
			throws PersistenceException;

	public void removeCompetitionFromCup(Cup cup, Competition comp)
			throws PersistenceException;

	public Set<Competition> getAssignedCompetitionsForCup(Cup cup)
			throws PersistenceException;

	/**
	 * Getting takes a CustomCupColumn, while setting takes the narrower CustomCupAthColumn. Both
	 * declare ApjRuntimeException.
	 */
	public CustomCupAthColumnValue getCustomCupAthColValue(CupAthlete cupAth,
			CustomCupColumn col) throws PersistenceException,
			ApjRuntimeException;

	/**
	 * Get {@link CustomCupAthColumnValue} for the given {@link CupAthlete}
	 * instances.
	 * 
	 * @param cupAth
	 *            The cup athletes to get for.
	 * 
	 * @return The collection of instances {@link CustomCupAthColumnValue}
	 *         referencing to the cup athletes.
	 * 
	 * @throws PersistenceException
	 */
	public Collection<CustomCupAthColumnValue> getCustomCupAthColValues(
			Collection<CupAthlete> cupAth) throws PersistenceException;

	/**
	 * Get {@link CustomCupAthColumnValue} for a given {@link CustomCupColumn}.
	 * 
	 * @param col
	 *            The column to get for.
	 * 
	 * @return The collection of instances {@link CustomCupAthColumnValue}
	 *         referencing to the column instance.
	 * 
	 * @throws PersistenceException
	 */
	public Collection<CustomCupAthColumnValue> getCustomCupAthColValues(
			CustomCupColumn col) throws PersistenceException;

	public void setCustomCupAthColValue(CupAthlete cupAth,
			CustomCupAthColumn col, String value) throws PersistenceException,
			ApjRuntimeException;

	public CustomCupAthColumn createCustomCupAthColumn(Cup cup, String name,
			Integer orderIndex) throws PersistenceException;

	public void removeCustomCupAthColumn(CustomCupColumn col)
			throws PersistenceException, ApjRuntimeException;

	public int getHighestOrderIndexForCupAthCol(Cup cup)
			throws PersistenceException;

	/**
	 * The middle argument is a Cup despite its name. fromNoStart and src are boxed Integers.
	 */
	public void shiftOrderIndexForCupAthCol(Integer fromNoStart, Cup comp,
			Integer src) throws PersistenceException;

	public void removeCupAthlete(CupAthlete cupAth) throws PersistenceException;

	/**
	 * Get the {@link CupAssociationHandler} for a given
	 * {@link ApjDataBaseObject} instance. If not present a new insance is
	 * created and will be returned by this method. <br/>
	 * <br />
	 * So it is always guaranteed that this method returns a value.
	 * 
	 * @param cup
	 *            The {@link Cup} for which the data should be get for.
	 * @param type
	 *            The type of the requested {@link CupAssociationHandler}.
	 * @param host
	 *            The owner of the created {@link CupAssociationHandler} which
	 *            handles data of the given {@link ApjDataBaseObject} derived
	 *            type.
	 * @return The requested {@link CupAssociationHandler} instance.
	 * @throws PersistenceException
	 *             Basic persistence error.
	 * @throws ApjRuntimeException
	 *             Required exception handling.
	 */
	public <T extends ApjDataBaseObject, C extends CupAssociationHandler<T>> C createCupItem(
			Cup cup, Class<C> type, T host) throws PersistenceException,
			ApjRuntimeException;

	/**
	 * Get the {@link CupAssociationHandler} for a given
	 * {@link ApjDataBaseObject} instance. If not present <code>null</code> will
	 * be returned.
	 * 
	 * @param cup
	 *            The {@link Cup} for which the data should be get for.
	 * @param type
	 *            The type of the requested {@link CupAssociationHandler}.
	 * @param host
	 *            The owner of the created {@link CupAssociationHandler} which
	 *            handles data of the given {@link ApjDataBaseObject} derived
	 *            type.
	 * @return The requested instance.
	 * @throws PersistenceException
	 *             Basic persistence error.
	 * @throws ApjRuntimeException
	 *             Required exception handling.
	 */
	public <T extends ApjDataBaseObject, C extends CupAssociationHandler<T>> C getCupItem(
			Cup cup, Class<C> type, T host) throws PersistenceException,
			ApjRuntimeException;

	public Collection<Cup> getCupsOfCompetition(Competition comp)
			throws PersistenceException;

	public Collection<ResultAggregator> getCupAggregators(Cup cup)
			throws PersistenceException;

	/**
	 * This is a yes/no query, so callers must not assume the object is persisted until this
	 * returns true.
	 */
	public boolean objectPersisted(ApjDataBaseObject apg)
			throws PersistenceException;

	public ApTransactionInfo getTransactionInfo() throws PersistenceException;

	/**
	 * This method receiving a {@link Athlete} instance based on a given power
	 * barcode.
	 * 
	 * @param comp
	 *            The {@link Competition} the athlete should reside in.
	 * @param barcodePower
	 *            The ligt barcode.
	 * 
	 * @return The athlete's instance.
	 * @throws PersistenceException
	 *             If no athlete has this barcode.
	 */
	public Athlete getAthleteByCustomBarcode(Competition comp,
			Integer barcodePower) throws PersistenceException;

	/**
	 * Getter for any {@link ApjDataBaseObjectWithCustomId}.
	 * 
	 * @param comp
	 *            The corresponding {@link Competition}
	 * @param id
	 *            The custom ID.
	 * @param cls
	 *            The final class type.
	 * 
	 * @return The instance if present.
	 * @throws PersistenceException
	 *             If objects not present.
	 */
	public <T extends ApjDataBaseObjectWithCustomId> T getCustomIDObject(
			Competition comp, int id, Class<T> cls)
			throws PersistenceException;

	/**
	 * Get all genders of a team.
	 * 
	 * @param team
	 *            Any {@link Team}.
	 * 
	 * @return The set of genders, Set may have size 'null'.
	 * 
	 * @throws PersistenceException
	 */
	public Collection<Gender> getGendersOfTeam(Team team)
			throws PersistenceException;

	/**
	 * Forces the persistence provider to invalidate its caches with information
	 * associated to the given {@link ApjDataBaseObject} instance. <br />
	 * <br />
	 * This forces the next retrieval of this instance to generate a new instance in the caches. 
	 * 
	 * @param object
	 *            Any {@link ApjDataBaseObject} to invalidate caches for.
	 * 
	 * @throws PersistenceException
	 *             If invalidating in caches is not successful
	 */
	public void invalidateInCache(ApjDataBaseObject object)
			throws PersistenceException;

	/**
	 * These batch removals work per discipline, unlike removeResult and removeDisciplinList, which
	 * take one item.
	 */
	public void removeResultsBatch(Disciplin disc) throws PersistenceException;

	public void removeDiscListBatch(Disciplin disc) throws PersistenceException;

	public Set<SquadScheduleItem> getScheduleItemsForSquad(Squad squad)
			throws PersistenceException;

	public Set<SquadScheduleItem> getScheduleItemsForPlace(
			DisciplinePlaceDisciplineMapper place) throws PersistenceException;

	public void removeScheduleItem(SquadScheduleItem item)
			throws PersistenceException;

	public Collection<DisciplinePlaceDisciplineMapper> getPlacesForDiscipline(
			Disciplin disc) throws PersistenceException;

	public Collection<DisciplinePlaceDisciplineMapper> getDisciplineMappersForPlace(
			DisciplinePlace place) throws PersistenceException;

	public Set<Disciplin> getDisciplinesForPlace(DisciplinePlace place)
			throws PersistenceException;

	public Collection<DisciplinePlace> getPlacesForSquad(Squad sq)
			throws PersistenceException;

	public DisciplinePlace createDisciplinePlace(String name,
			String description, Competition comp, Collection<Disciplin> discs)
			throws PersistenceException;

	public DisciplinePlaceDisciplineMapper createDisciplinePlaceMapper(
			DisciplinePlace place, Disciplin disc) throws PersistenceException;

	/**
	 * The schedule is keyed by a squad and a place mapper, not a bare DisciplinePlace.
	 * createDisciplinePlaceMapper yields that mapper.
	 */
	public SquadScheduleItem setScheduleItem(Squad sq,
			DisciplinePlaceDisciplineMapper place, Date time)
			throws PersistenceException;

	/**
	 * This method will return all {@link Squad} instances for a given list of
	 * {@link ID} instances.
	 * 
	 * @param ids
	 *            A {@link List} instance of {@link ID}. The {@link List} is
	 *            allowed to be <code>null</code>.Duplicates are allowed.
	 * 
	 * @return The squads with the given ids.
	 * 
	 * @throws PersistenceException
	 *             In case of any communication problems.
	 */
	public List<Squad> getSquadsByIds(List<ID> ids)
			throws PersistenceException;

	/**
	 * The Competition overload below answers the same question for competition-level parameters.
	 */
	public boolean isParameterInUse(Cup cup, String name)
			throws PersistenceException;

	public boolean isParameterInUse(Competition comp, String name)
			throws PersistenceException;
}
