/*
 * Implements the persistence layer on JPA as a singleton. Each thread works in at most one
 * transaction (Tx) with its own entity manager, whose entity transaction is begun as soon as it is
 * opened. Client transactions outlive a single request: a request thread with the client bound
 * joins the client's Tx instead of opening its own. Beginning a transaction takes the
 * TransactionLock, stating whether it writes, and registers a timeout watch with WatchThread.
 * Nested begins only raise a depth counter, and the outermost commit or rollback ends the work
 * through finish. The domain methods build on the generic criteria helpers query, list, set, first
 * and owned, and on persist and remove helpers that demand a write transaction.
 */
package de.daltalix.junior.persistence.core;

import de.daltalix.daltalix.junior.ResultAssignmentType;
import de.daltalix.daltalix.junior.SquadAssignmentType;
import de.daltalix.exceptions.ApjRuntimeException;
import de.daltalix.exceptions.InvalidResultTypeException;
import de.daltalix.exceptions.KnownExceptions;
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
import de.daltalix.junior.persistence.DiscListAthleteMapper;
import de.daltalix.junior.persistence.DiscListMapper;
import de.daltalix.junior.persistence.DiscListTeamMapper;
import de.daltalix.junior.persistence.Disciplin;
import de.daltalix.junior.persistence.DisciplinList;
import de.daltalix.junior.persistence.DisciplinListItem;
import de.daltalix.junior.persistence.DisciplinePlace;
import de.daltalix.junior.persistence.DisciplinePlaceDisciplineMapper;
import de.daltalix.junior.persistence.Gender;
import de.daltalix.junior.persistence.GlobalParameter;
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
import de.daltalix.junior.persistence.cup.CupCompetitionMapper;
import de.daltalix.junior.persistence.cup.CupParameter;
import de.daltalix.junior.persistence.cup.CustomCupAthColumn;
import de.daltalix.junior.persistence.cup.CustomCupAthColumnValue;
import de.daltalix.junior.persistence.cup.CustomCupColumn;
import de.daltalix.junior.tools.DefaultGlobalParam;
import de.daltalix.junior.uistorage.AbstractIdCollection;
import de.daltalix.junior.uistorage.CompetitionIdCollection;
import de.daltalix.junior.uistorage.CupIdCollection;
import de.daltalix.licence.LicenceItem;
import de.daltalix.licence.SignedLicence;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeoutException;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.Id;
import javax.persistence.Persistence;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;
import javax.persistence.metamodel.EntityType;

/**
 * The {@link PersistenceProvider} of DaltaLix Junior: EclipseLink JPA over an
 * embedded Derby database (persistence unit {@value #PERSISTENCE_UNIT}). Every
 * transaction works on its own entity manager; a thread bound to a
 * {@link ClientTransactionImpl} joins the transaction of that client.
 */
public class PersistenceProviderImpl implements PersistenceProvider {

	public static final String PERSISTENCE_UNIT = "DaltaLixJunior";
	/** System property with a complete JDBC url, e.g. <code>jdbc:derby:memory:test;create=true</code>. */
	public static final String DB_URL_PROPERTY = "daltalix.db.url";
	/** System property with the directory of the embedded Derby database. */
	public static final String DB_DIR_PROPERTY = "daltalix.db.dir";

	/**
	 * Built through its no-argument constructor by newInstance and never persisted here.
	 */
	public static final Athlete EMPTYATHLETE = newInstance(Athlete.class);
	/**
	 * Unsaved team named "-", built in emptyTeam.
	 */
	public static final Team EMPTYTEAM = emptyTeam();

	/**
	 * Key of the UiInfo that records an imported competition's ID from its source.
	 */
	private static final String IMPORT_ID_KEY = "Import_OriginalId";
	/**
	 * Lock wait and watch timeout, in seconds, used by beginTransaction(boolean) and
	 * beginClientTransaction.
	 */
	private static final int DEFAULT_TIMEOUT_SECONDS = 60;
	/**
	 * Idle time of a client transaction before its ClientWatch times out: 900 s, i.e. 900000 ms,
	 * counted again from every access through Tx.touch.
	 */
	private static final int CLIENT_TIMEOUT_SECONDS = 900;
	/**
	 * Declared after EMPTYATHLETE and EMPTYTEAM, so those are already built when the instance is
	 * created during class initialization.
	 */
	private static final PersistenceProviderImpl INSTANCE = new PersistenceProviderImpl();

	private final TransactionLock lock = new TransactionLock();
	/**
	 * The Tx each thread currently works in. A client Tx is in here for at most one thread at a
	 * time, because a joining thread waits while containsValue finds it.
	 */
	private final Map<Thread, Tx> threadTx = new ConcurrentHashMap<Thread, Tx>();
	/**
	 * Open client transactions. commitClientTransaction, rollbackClientTransaction and the client
	 * timeout remove their entry, which is also what isClientTransactionActive checks.
	 */
	private final Map<ClientTransactionImpl, Tx> clientTx = new ConcurrentHashMap<ClientTransactionImpl, Tx>();
	/**
	 * The client transaction bound to the current request thread by bindClientTransaction;
	 * beginTransaction reads it to decide whether to join.
	 */
	private final ThreadLocal<ClientTransactionImpl> boundClient = new ThreadLocal<ClientTransactionImpl>();
	/**
	 * Created lazily by factory(); volatile so the double-checked locking there publishes a fully
	 * built factory to other threads.
	 */
	private volatile EntityManagerFactory factory;

	private PersistenceProviderImpl() {
	}

	public static PersistenceProviderImpl getInstance() {
		return INSTANCE;
	}

	// ************************************************************************
	// Transactions
	// ************************************************************************

	@Override
	public void beginTransaction(boolean readOnly) throws ApjRuntimeException {
		// Uses the 60 second default and asks the watch to refresh on check.
		beginTransaction(readOnly, DEFAULT_TIMEOUT_SECONDS, true);
	}

	/**
	 * There are three paths. A thread already in a transaction only nests: depth rises by one, and
	 * the readOnly flag and timeout of this call are ignored. A thread with a bound, still open
	 * client transaction waits until no other thread holds that Tx, then joins it at depth 1. Any
	 * other thread takes the lock, opens a new entity manager and registers a watch. Example:
	 * begin, begin, commit, commit moves depth through 1, 2, 1 and 0, and only the last commit
	 * ends the transaction.
	 */
	@Override
	public void beginTransaction(boolean readOnly, int timeoutSeconds, boolean refreshOnCheck) throws ApjRuntimeException {
		Thread thread = Thread.currentThread();
		Tx tx = threadTx.get(thread);
		if (tx != null) {
			// A nested read-only begin inside a writing transaction keeps writing. A nested write
			// begin inside a read-only one stays read-only, so tx(true) will refuse it.
			tx.depth++;
			return;
		}
		ClientTransactionImpl client = boundClient.get();
		// Once the client transaction has ended, the lookup gives null and the thread falls
		// through to a transaction of its own.
		tx = client == null ? null : clientTx.get(client);
		if (tx != null) {
			synchronized (tx) {
				// Tx does not override equals, so containsValue checks whether this very Tx is
				// bound to another thread. The loop rechecks after every wake-up, which release()
				// triggers with notifyAll.
				while (threadTx.containsValue(tx)) {
					try {
						tx.wait();
					} catch (InterruptedException e) {
						// An interrupted wait leaves the thread unbound and is reported as
						// ApjRuntimeException.
						throw new ApjRuntimeException(e);
					}
				}
				// Client Tx rest at depth 0 between requests; the joining thread starts at 1 so
				// its own matching commit brings it back to 0.
				tx.depth = 1;
				// Pushes the client's idle deadline back by another 900 s.
				tx.touch();
				threadTx.put(thread, tx);
			}
			return;
		}
		try {
			// The lock is taken before the entity manager is opened, so a failed open must hand it
			// back, as done below.
			lock.getLock(timeoutSeconds, !readOnly);
		} catch (TimeoutException | RuntimeException e) {
			throw new ApjRuntimeException(e);
		}
		try {
			// owner is this thread; finish later unlocks on its behalf.
			tx = new Tx(openEntityManager(), readOnly, null, new ApTransactionInfo(readOnly), thread);
		} catch (RuntimeException e) {
			lock.unlock(thread);
			throw new ApjRuntimeException(e);
		}
		// The timeout is converted to milliseconds, so 60 s becomes 60000 ms.
		tx.watch = new ThreadTransactionTimeOutObj(thread, timeoutSeconds * 1000L, refreshOnCheck);
		threadTx.put(thread, tx);
		WatchThread.addWatch(tx.watch);
	}

	/**
	 * Only the outermost commit (depth reaching 0) does anything. A thread transaction leaves
	 * threadTx and is committed and closed by finish, which rolls back read-only ones instead. A
	 * client transaction is not committed here: the thread is unbound, waiting threads are woken,
	 * and a writing client's pending changes are flushed into its still open entity transaction.
	 * commitClientTransaction commits later.
	 */
	@Override
	public void commitTransaction() throws PersistenceException, ApjRuntimeException {
		Thread thread = Thread.currentThread();
		Tx tx = threadTx.get(thread);
		if (tx == null) {
			// Unlike rollbackTransaction, a commit without a running transaction is an error.
			throw new PersistenceException(KnownExceptions.NOT_IN_TRANSACTION);
		}
		if (--tx.depth > 0) {
			return;
		}
		if (tx.client == null) {
			// The thread is unbound before finish, so it is free even if the commit in finish
			// throws.
			threadTx.remove(thread);
			finish(tx, true);
			return;
		}
		synchronized (tx) {
			release(thread, tx);
			if (!tx.readOnly) {
				try {
					// A failed flush is reported after the thread has been released; the client Tx
					// stays in clientTx and can still be committed or rolled back as a whole.
					tx.em.flush();
				} catch (RuntimeException e) {
					throw wrap(e);
				}
			}
		}
	}

	/**
	 * A missing transaction is ignored, and an inner rollback only lowers the depth, so nothing is
	 * undone until the outermost call. At depth 0 the thread is unbound and waiters are woken, but
	 * only a thread transaction is rolled back. A joined client transaction keeps this request's
	 * changes in its entity manager until the client commits or rolls back.
	 */
	@Override
	public void rollbackTransaction() throws ApjRuntimeException {
		Thread thread = Thread.currentThread();
		Tx tx = threadTx.get(thread);
		if (tx == null || --tx.depth > 0) {
			return;
		}
		release(thread, tx);
		if (tx.client == null) {
			try {
				finish(tx, false);
			} catch (PersistenceException e) {
				throw new ApjRuntimeException(e);
			}
		}
	}

	/**
	 * Ends another thread's transaction at once, whatever its nesting depth. For a client
	 * transaction it only drops that thread's binding.
	 */
	@Override
	public void rollbackTransaction(Thread thread) throws ApjRuntimeException {
		Tx tx = threadTx.remove(thread);
		if (tx != null && tx.client == null) {
			try {
				finish(tx, false);
			} catch (PersistenceException e) {
				throw new ApjRuntimeException(e);
			}
		}
	}

	/** Unbinds the thread (if any) and wakes the request threads waiting for the same client transaction. */
	private void release(Thread thread, Tx tx) {
		synchronized (tx) {
			if (thread != null) {
				threadTx.remove(thread);
			}
			// notifyAll needs the monitor of tx, which is why the body is synchronized. Every
			// waiter rechecks containsValue, and the first to find the Tx free joins it.
			tx.notifyAll();
		}
	}

	/**
	 * Starts a transaction spanning several requests of one client. The caller
	 * keeps it (in the client's session under the key "Transaction") and binds
	 * it to each request thread with {@link #bindClientTransaction}; it ends with
	 * {@link #commitClientTransaction} or {@link #rollbackClientTransaction}.
	 */
	@Override
	public ClientTransactionImpl beginClientTransaction(Boolean readOnly) throws ApjRuntimeException {
		// A null or FALSE flag opens a writing client transaction; only Boolean.TRUE makes it
		// read-only.
		boolean ro = Boolean.TRUE.equals(readOnly);
		ClientTransactionImpl client = new ClientTransactionImpl(ro);
		try {
			// The lock is taken on behalf of the client object rather than a thread, so any
			// request thread can later work in it; finish releases it with unlock(client).
			lock.getClientLock(DEFAULT_TIMEOUT_SECONDS, !ro, client);
		} catch (TimeoutException | RuntimeException e) {
			throw new ApjRuntimeException(e);
		}
		try {
			client.setEntityManager(openEntityManager());
		} catch (RuntimeException e) {
			// Hands the lock back when the entity manager cannot be opened.
			lock.unlock(client);
			throw new ApjRuntimeException(e);
		}
		// owner stays null because no single thread owns a client transaction; the Tx shares the
		// client's entity manager and info.
		Tx tx = new Tx(client.getEntityManager(), ro, client, client.getTransactionInfo(), null);
		// No thread is inside yet; a joining thread sets depth to 1.
		tx.depth = 0;
		// 900 s idle limit, i.e. 900000 ms.
		tx.watch = new ClientWatch(client, CLIENT_TIMEOUT_SECONDS * 1000L);
		clientTx.put(client, tx);
		WatchThread.addWatch(tx.watch);
		return client;
	}

	/**
	 * Binds a client transaction to the current thread (<code>null</code> unbinds):
	 * a following {@link #beginTransaction(boolean)} of this thread joins it and
	 * the matching commit/rollback leaves it open.
	 */
	public void bindClientTransaction(ClientTransactionImpl client) {
		if (client == null) {
			// remove() drops the entry instead of storing null, so a reused request thread carries
			// no stale binding.
			boundClient.remove();
		} else {
			boundClient.set(client);
		}
	}

	public boolean isClientTransactionActive(ClientTransactionImpl client) {
		// False after commit, rollback or timeout, since all of them remove the client from
		// clientTx.
		return client != null && clientTx.containsKey(client);
	}

	public void commitClientTransaction(ClientTransactionImpl client) throws PersistenceException {
		// Removing the entry first keeps any further thread from joining while the commit runs; a
		// second commit of the same client finds nothing and fails.
		Tx tx = client == null ? null : clientTx.remove(client);
		if (tx == null) {
			throw new PersistenceException(KnownExceptions.CLIENT_COMMIT_FAILED);
		}
		// If a request thread is still inside the client transaction, its binding is dropped,
		// everything is rolled back and the commit fails. Work from an unfinished request is
		// therefore never committed.
		if (threadTx.values().removeIf(t -> t == tx)) {
			finish(tx, false);
			throw new PersistenceException(KnownExceptions.CLIENT_COMMIT_FAILED_ACTIVE_THREAD);
		}
		finish(tx, true);
	}

	public void rollbackClientTransaction(ClientTransactionImpl client) throws PersistenceException {
		Tx tx = client == null ? null : clientTx.remove(client);
		if (tx == null) {
			throw new PersistenceException(KnownExceptions.CLIENT_ROLLBACK_FAILED);
		}
		// Like the commit, this unbinds any request thread still inside, but then always rolls
		// back.
		threadTx.values().removeIf(t -> t == tx);
		finish(tx, false);
	}

	@Override
	public boolean checkVersionIncInTransaction(VersionableTag tagTest) throws PersistenceException {
		// Needs a write transaction. It returns true the first time a tag is seen in the current
		// transaction and false for a repeat, relying on VersionableTag's equals and hashCode. For
		// a client transaction the set spans every request of that client.
		return tx(true).tags.add(tagTest);
	}

	@Override
	public void checkTransaction(boolean inside) throws PersistenceException {
		// The flag is passed as tx's write requirement: true fails outside a writing transaction,
		// false only outside any transaction.
		tx(inside);
	}

	@Override
	public ApTransactionInfo getTransactionInfo() throws PersistenceException {
		// Inside a client transaction, every request gets the same info object.
		return tx(false).info;
	}

	public void flush() throws PersistenceException {
		EntityManager em = em();
		try {
			em.flush();
		} catch (RuntimeException e) {
			throw wrap(e);
		}
	}

	/**
	 * Central access check behind em(), wem() and every domain method. Each successful call also
	 * refreshes the watch through touch, so a busy transaction is kept from timing out.
	 */
	private Tx tx(boolean write) throws PersistenceException {
		Tx tx = threadTx.get(Thread.currentThread());
		if (tx == null) {
			throw new PersistenceException(KnownExceptions.NOT_IN_TRANSACTION);
		}
		if (write && tx.readOnly) {
			throw new PersistenceException(KnownExceptions.NOT_IN_WRITE_TRANSACTION);
		}
		tx.touch();
		return tx;
	}

	private EntityManager em() throws PersistenceException {
		return tx(false).em;
	}

	/**
	 * Many factory methods call this first, ignoring the result, only to fail fast without a write
	 * transaction before anything is built.
	 */
	private EntityManager wem() throws PersistenceException {
		return tx(true).em;
	}

	private void finish(Tx tx, boolean commit) throws PersistenceException {
		// The watch is removed first so the timeout cannot fire on a transaction that is already
		// ending.
		WatchThread.removeWatch(tx.watch);
		try {
			EntityTransaction et = tx.em.getTransaction();
			// A transaction is committed only when commit is true and it writes; a read-only one
			// is always rolled back. An inactive entity transaction is left as is.
			if (et.isActive()) {
				if (commit && !tx.readOnly) {
					et.commit();
				} else {
					et.rollback();
				}
			}
		} catch (RuntimeException e) {
			// A commit failure is wrapped and rethrown, but the finally block still closes the
			// manager and releases the lock.
			throw wrap(e);
		} finally {
			try {
				tx.em.close();
			} catch (RuntimeException e) {
				// A failure while closing is only printed, so it cannot hide the outcome of the
				// commit or the unlock.
				e.printStackTrace();
			}
			// A client transaction's lock belongs to the client object; release(null, …) only
			// wakes threads still waiting on this Tx.
			if (tx.client != null) {
				release(null, tx);
				lock.unlock(tx.client);
			} else {
				lock.unlock(tx.owner);
			}
		}
	}

	private EntityManager openEntityManager() {
		EntityManager em = factory().createEntityManager();
		// Every Tx starts with an active entity transaction, which is the state finish expects.
		em.getTransaction().begin();
		return em;
	}

	private EntityManagerFactory factory() {
		// Double-checked locking: only the first caller builds the factory, later callers read the
		// volatile field without synchronizing.
		if (factory == null) {
			synchronized (this) {
				if (factory == null) {
					factory = Persistence.createEntityManagerFactory(PERSISTENCE_UNIT, databaseProperties());
				}
			}
		}
		return factory;
	}

	/**
	 * The JDBC url: the system property {@value #DB_URL_PROPERTY} if set, else an
	 * embedded Derby database in the directory {@value #DB_DIR_PROPERTY} (default
	 * <code>~/daltalix-db</code>).
	 */
	static Map<String, Object> databaseProperties() {
		String url = System.getProperty(DB_URL_PROPERTY);
		// A blank property counts as unset. With dir "/data/db" the url becomes
		// "jdbc:derby:/data/db;create=true", and create=true lets Derby create the database when
		// it does not exist.
		if (url == null || url.trim().isEmpty()) {
			String dir = System.getProperty(DB_DIR_PROPERTY);
			if (dir == null || dir.trim().isEmpty()) {
				dir = new File(System.getProperty("user.home"), "daltalix-db").getPath();
			}
			url = "jdbc:derby:" + dir + ";create=true";
		}
		Map<String, Object> properties = new HashMap<String, Object>();
		// Only the url is overridden; all other settings come from the persistence unit.
		properties.put("javax.persistence.jdbc.url", url.trim());
		return properties;
	}

	/** The state of one running transaction (of a thread or of a client). */
	private static final class Tx {
		final EntityManager em;
		final boolean readOnly;
		final ClientTransactionImpl client;
		final ApTransactionInfo info;
		final Thread owner;
		/**
		 * Tags already seen by checkVersionIncInTransaction in this transaction.
		 */
		final Set<VersionableTag> tags = new HashSet<VersionableTag>();
		/**
		 * A ThreadTransactionTimeOutObj for a thread transaction, a ClientWatch for a client one;
		 * it is assigned after construction.
		 */
		TransactionalTimeOutObject watch;
		/**
		 * 1 for a new thread transaction; beginClientTransaction lowers it to 0.
		 */
		int depth = 1;

		Tx(EntityManager em, boolean readOnly, ClientTransactionImpl client, ApTransactionInfo info, Thread owner) {
			this.em = em;
			this.readOnly = readOnly;
			this.client = client;
			this.info = info;
			this.owner = owner;
		}

		void touch() {
			// The watch type decides how to refresh. A watch that is still null, before it is
			// assigned, matches neither branch and nothing happens.
			if (watch instanceof ThreadTransactionTimeOutObj) {
				((ThreadTransactionTimeOutObj) watch).checkForRefresh();
			} else if (watch instanceof ClientWatch) {
				((ClientWatch) watch).refresh();
			}
		}
	}

	/** Rolls back a client transaction that has not been used for too long. */
	private static final class ClientWatch implements TransactionalTimeOutObject {
		private final ClientTransactionImpl client;
		private final long millis;
		/**
		 * Volatile so a refresh made by a request thread is visible to whichever thread checks the
		 * timeout.
		 */
		private volatile long timeoutTimeStamp;

		ClientWatch(ClientTransactionImpl client, long millis) {
			this.client = client;
			this.millis = millis;
			refresh();
		}

		void refresh() {
			// Deadline = now + millis; with 900000 ms, a refresh at time t moves the deadline to t
			// + 900000.
			timeoutTimeStamp = TimeOutObject.getCurTimeInMs() + millis;
		}

		@Override
		public void rollback() {
			System.err.println("Client transaction timed out. Rolling back.");
			try {
				// Goes through the singleton's normal client rollback; if the client has already
				// ended, the CLIENT_ROLLBACK_FAILED exception is only printed.
				getInstance().rollbackClientTransaction(client);
			} catch (PersistenceException e) {
				e.printStackTrace();
			}
		}

		@Override
		public Long getTimeoutTimeStamp() {
			return timeoutTimeStamp;
		}

		@Override
		public boolean isTimedOut() {
			// The transaction counts as timed out only once the deadline is strictly in the past.
			return timeoutTimeStamp < TimeOutObject.getCurTimeInMs();
		}
	}

	// ************************************************************************
	// Factory methods
	// ************************************************************************
	@Override
	public Competition createCompetition(String name, Date date) throws PersistenceException {
		wem();
		return persist(new Competition(name, date));
	}

	@Override
	public AgeClass createAgeClass(String name, Competition competition) throws PersistenceException {
		wem();
		AgeClass ageClass = new AgeClass(name, competition);
		// Age class names are unique within a competition: a second "U12" in the same competition
		// raises ITEM_ALREADY_EXISTS, while another competition may reuse it.
		unique(AgeClass.class, ageClass.getName(), "competition", competition, "name", ageClass.getName());
		return persist(ageClass);
	}

	@Override
	public Team createTeam(String name, AgeClass ageClass) throws PersistenceException {
		wem();
		Team team = new Team(name, ageClass);
		// Team names are unique per age class.
		unique(Team.class, team.getName(), "ageClass", ageClass, "name", team.getName());
		return persist(team);
	}

	@Override
	public Athlete createAthlete(String firstName, String lastName, Competition competition, Team team, Club club)
			throws PersistenceException, ApjRuntimeException {
		wem();
		// The athlete is persisted before the team is set; the false flag is handed to setTeam as
		// it stands.
		Athlete athlete = persist(new Athlete(firstName, lastName, competition, club));
		if (team != null) {
			athlete.setTeam(team, false);
		}
		return athlete;
	}

	@Override
	public Club createClub(String name, String initials, String location, Competition competition) throws PersistenceException {
		wem();
		Club club = new Club(name, initials, location, competition);
		unique(Club.class, club.getName(), "competition", competition, "name", club.getName());
		return persist(club);
	}

	@Override
	public Squad createSquad(Integer nr, AgeClass ageClass, String name, Competition competition) throws PersistenceException {
		wem();
		// Squad names are not checked for uniqueness; the order index is set after persisting and
		// may be null.
		Squad squad = persist(new Squad(competition, null, name, ageClass));
		squad.setOrderIndex(nr);
		return squad;
	}

	@Override
	public List<Team> getAssignedTeamsForSquad(Squad squad) throws PersistenceException {
		List<Team> teams = list(Team.class, "squad", squad);
		teams.sort(Comparator.comparing(Team::getSquadOrderIndex));
		return teams;
	}

	@Override
	public Integer getHighestOrderIndexForSquad(Competition competition) throws PersistenceException {
		// Returns 0 when there are no squads or none has a positive index. Indices 3, null and 5
		// give 5.
		int highest = 0;
		for (Squad squad : list(Squad.class, "competition", competition)) {
			if (squad.getOrderIndex() != null && squad.getOrderIndex() > highest) {
				highest = squad.getOrderIndex();
			}
		}
		return highest;
	}

	@Override
	public Disciplin createDisciplin(String name, Integer no, Boolean teamDisc, Competition competition,
			ResultAssignmentType resultAssignment, AgeClass ageClass, SquadAssignmentType squadAssignment,
			Integer orderIndex) throws PersistenceException {
		wem();
		// Defaults: number 1, not a team discipline, ResultAssignmentType.BY_ATHLETE_OR_TEAM and
		// order index 0. A null squad assignment is passed on as null.
		Disciplin disc = new Disciplin(name, competition, no == null ? 1 : no, Boolean.TRUE.equals(teamDisc),
				resultAssignment == null ? ResultAssignmentType.BY_ATHLETE_OR_TEAM : resultAssignment, ageClass,
				squadAssignment, orderIndex == null ? 0 : orderIndex);
		// Names are unique within the competition and age class together.
		unique(Disciplin.class, disc.getName(), "competition", competition, "ageClass", ageClass, "name", disc.getName());
		return persist(disc);
	}

	/**
	 * Enters the starter into the list of the discipline at heat
	 * <code>heatNo</code> and position <code>posInHeat</code> (0: no heat).
	 */
	@Override
	public DisciplinList createDisciplinList(AbstractAthlete athlete, Disciplin disc, Integer heatNo, Integer posInHeat,
			Integer starterIndex) throws PersistenceException {
		wem();
		int heat = heatNo == null ? 0 : heatNo;
		int pos = posInHeat == null ? 0 : posInHeat;
		// A starter who already has a list entry for the discipline is moved to the new heat and
		// position instead of being entered twice. A null starterIndex matches an entry with any
		// index.
		DisciplinList discList = getDisciplinList(athlete, disc, starterIndex);
		if (discList != null) {
			discList.setHeatNo(heat);
			discList.setPosInHeat(pos);
			return discList;
		}
		discList = new DisciplinList(disc, heat, pos);
		DiscListMapper mapper;
		if (athlete instanceof Team) {
			// Only team entries store a starter index; athlete entries ignore it.
			mapper = new DiscListTeamMapper(discList, (Team) athlete);
			((DiscListTeamMapper) mapper).setStarterIndex(starterIndex);
		} else if (athlete instanceof Athlete) {
			mapper = new DiscListAthleteMapper(discList, (Athlete) athlete);
		} else {
			throw unknownAthlete(athlete);
		}
		// The list entry is persisted before the mapper that refers to it.
		persist(discList);
		persist(mapper);
		return discList;
	}

	@Override
	public ResultMapper setResult(Team team, Result result) throws PersistenceException, InvalidResultTypeException {
		// Looks up the mapping the team already has for this discipline and attempt and lets
		// replaceResult swap it.
		return replaceResult(getResult(result.getDisciplin(), team, result.getAttempt()), new ResultTeamMapper(result, team));
	}

	@Override
	public ResultMapper setResult(Athlete athlete, Result result) throws PersistenceException, InvalidResultTypeException {
		return replaceResult(getResult(result.getDisciplin(), athlete, result.getAttempt()),
				new ResultAthleteMapper(result, athlete));
	}

	@Override
	public ResultMapper setResult(Bib bib, Result result) throws PersistenceException, InvalidResultTypeException {
		return replaceResult(getResult(result.getDisciplin(), bib, result.getAttempt()), new ResultBibMapper(result, bib));
	}

	/**
	 * Maps the result to a lane; the first parameter is the heat number, the
	 * second the lane in that heat (as {@link Result#mapResult(int, int, boolean)} calls it).
	 */
	@Override
	public ResultMapper setResult(int heatNo, int lane, Result result) throws PersistenceException, InvalidResultTypeException {
		return replaceResult(getResult(result.getDisciplin(), heatNo, lane, result.getAttempt()),
				new ResultLaneMapper(result, heatNo, lane));
	}

	/**
	 * When the performer already has a mapping for the discipline and attempt, the same result is
	 * returned unchanged. A different old result is removed with all its mappings and UI infos
	 * before the new mapping is stored. The new result itself is persisted only if the entity
	 * manager does not manage it yet.
	 */
	private ResultMapper replaceResult(ResultMapper old, ResultMapper mapper) throws PersistenceException {
		EntityManager em = wem();
		if (old != null) {
			if (old.getResult() == mapper.getResult()) {
				return old;
			}
			removeResult(old);
		}
		if (!em.contains(mapper.getResult())) {
			persist(mapper.getResult());
		}
		return persist(mapper);
	}

	/**
	 * Sets (or, for a <code>null</code> value, removes) a UI info. The last
	 * parameter is stored as the "value is an ID" flag of the {@link UiInfo}.
	 */
	@Override
	public UiInfo setUiInfo(String key, String value, ID id, boolean valueIsId) throws PersistenceException {
		wem();
		// A null value deletes every info with this key for the ID.
		if (value == null) {
			removeUiInfo(key, id);
			return null;
		}
		// Updates an existing info in place, otherwise creates a new one.
		UiInfo info = getUiInfo(key, id);
		if (info == null) {
			return persist(new UiInfo(key, value, id, valueIsId));
		}
		info.setValue(value);
		return info;
	}

	@Override
	public UiInfo getUiInfo(String key, ID id) throws PersistenceException {
		// Matches on the raw long inside the ID; with duplicates the first query row is returned.
		return first(UiInfo.class, "key", key, "assotiatedId", id.getId());
	}

	@Override
	public Collection<UiInfo> getUiInfos(ID id) throws PersistenceException {
		return list(UiInfo.class, "assotiatedId", id.getId());
	}

	@Override
	public List<UiInfo> getUiInfos(IDObject id) throws PersistenceException {
		return list(UiInfo.class, "assotiatedId", id.getId().getId());
	}

	@Override
	public void removeUiInfo(String key, ID id) throws PersistenceException {
		// Removes every info with the key, not only the first.
		removeAll(list(UiInfo.class, "key", key, "assotiatedId", id.getId()));
	}

	@Override
	public Bib createBib(int barcode, Athlete athlete) throws PersistenceException {
		wem();
		// Barcodes are unique per competition, taken from the athlete's competition.
		if (getBib(barcode, athlete.getCompetition()) != null) {
			throw new PersistenceException(KnownExceptions.BIB_ALREADY_ASSIGNED);
		}
		return persist(new Bib(barcode, athlete));
	}

	/**
	 * The bibs of the athlete ordered by number; with an <code>orderIndex</code>
	 * only the bib at this position (an empty list if there is none).
	 */
	@Override
	public List<Bib> getBibsOfAthlete(Athlete athlete, Integer orderIndex) throws PersistenceException {
		List<Bib> bibs = list(Bib.class, "athlete", athlete);
		// Bib numbers 17, 4 and 9 are sorted to 4, 9, 17: orderIndex 1 returns [9], while 3 or -1
		// return an empty list.
		bibs.sort(Comparator.comparingInt(Bib::getBib));
		if (orderIndex == null) {
			return bibs;
		}
		List<Bib> result = new ArrayList<Bib>();
		if (orderIndex >= 0 && orderIndex < bibs.size()) {
			result.add(bibs.get(orderIndex));
		}
		return result;
	}

	@Override
	public <T extends ApjDataBaseObject> List<T> getDatabaseObjects(Class<T> type, boolean lockMode) throws PersistenceException {
		// lockMode is the refresh flag: true reloads every object from the database.
		return query(type, lockMode, new Object[0]);
	}

	@Override
	public <T extends ApjDataBaseObject> List<T> getDatabaseObjects(Class<T> type, long id) throws PersistenceException {
		// Passes readOnly false, which in that overload switches the refresh hint on.
		return getDatabaseObjects(type, id, false);
	}

	@Override
	public <T extends ApjDataBaseObject> List<T> getDatabaseObjects(Class<T> type, Competition comp) throws PersistenceException {
		// Read without refresh.
		return owned(type, comp, false);
	}

	@Override
	public <T extends IDObject> T getDataBaseObjectById(ID id, Class<T> type) throws PersistenceException {
		if (id == null || type == null) {
			return null;
		}
		EntityManager em = em();
		// The entity key is the negated ID value, so ID 42 is looked up under the primary key -42.
		Long key = -id.getId();
		try {
			boolean entity = isEntity(em, type);
			for (EntityType<?> et : em.getMetamodel().getEntities()) {
				Class<?> cls = et.getJavaType();
				// For an entity class only that exact class is searched; for an interface or other
				// non-entity type, every entity class assignable to it is tried, and the first hit
				// wins.
				if (entity ? cls != type : !type.isAssignableFrom(cls)) {
					continue;
				}
				Object found;
				try {
					found = em.find(cls, key);
				} catch (IllegalArgumentException e) {
					// A key that does not fit this class's identifier makes find throw
					// IllegalArgumentException; the class is skipped.
					continue;
				}
				if (type.isInstance(found)) {
					return type.cast(found);
				}
			}
			return null;
		} catch (RuntimeException e) {
			throw wrap(e);
		}
	}

	/**
	 * The performer of the given type the result belongs to: the athlete, team
	 * or bib of its mapping, the athlete of a bib, the team of an athlete or the
	 * starter on the lane of a lane mapping.
	 */
	@Override
	public <T extends AbstractAthleteAssignment> T getPerformer(Result result, Class<T> type) throws PersistenceException {
		// The set drops duplicates, so one team reached through several mappings counts once.
		Set<T> performers = new HashSet<T>();
		for (ResultMapper mapper : list(ResultMapper.class, "result", result)) {
			List<AbstractAthleteAssignment> candidates = new ArrayList<AbstractAthleteAssignment>();
			if (mapper instanceof ResultAthleteMapper) {
				candidates.add(((ResultAthleteMapper) mapper).getAthlete());
			} else if (mapper instanceof ResultTeamMapper) {
				candidates.add(((ResultTeamMapper) mapper).getTeam());
			} else if (mapper instanceof ResultBibMapper) {
				Bib bib = ((ResultBibMapper) mapper).getBib();
				candidates.add(bib);
				// A bib mapping offers both the bib and its athlete, so a search for Athlete finds
				// it too.
				candidates.add(bib.getAthlete());
			} else if (mapper instanceof ResultLaneMapper) {
				ResultLaneMapper lane = (ResultLaneMapper) mapper;
				// A free lane gives null, which matches no type and is ignored.
				candidates.add(getAbstractAthlete(result.getDisciplin(), lane.getHeatNo(), lane.getLane()));
			}
			// Indexed loop because teams are appended while iterating. Example: a bib mapping with
			// type Team checks the bib, then the athlete, then the athlete's team, which matches.
			for (int i = 0; i < candidates.size(); i++) {
				AbstractAthleteAssignment candidate = candidates.get(i);
				if (candidate instanceof Athlete && ((Athlete) candidate).getTeam() != null) {
					candidates.add(((Athlete) candidate).getTeam());
				}
				if (type.isInstance(candidate)) {
					performers.add(type.cast(candidate));
				}
			}
		}
		// Exactly one distinct performer is required; none or several are both errors naming the
		// result.
		if (performers.isEmpty()) {
			throw new PersistenceException(KnownExceptions.NO_PERFORMER_FOR_RESULT_P2, result.getName(), result.getId());
		}
		if (performers.size() > 1) {
			throw new PersistenceException(KnownExceptions.MULTIPLE_PERFORMER_PER_RESULT_P2, result.getName(), result.getId());
		}
		return performers.iterator().next();
	}

	@Override
	public <T extends ApjDataBaseObject> List<T> getDatabaseObjects(Class<T> type, Cup cup, boolean lockMode)
			throws PersistenceException {
		return owned(type, cup, lockMode);
	}

	@Override
	public Bib getBib(Integer barcode, Competition comp) throws PersistenceException {
		// A null barcode returns null without querying.
		return barcode == null ? null : first(Bib.class, "bib", barcode, "competition", comp);
	}

	@Override
	public DisciplinList getDisciplinList(AbstractAthlete absAth, Disciplin disc) throws PersistenceException {
		return getDisciplinList(absAth, disc, null);
	}

	@Override
	public DisciplinList getDisciplinList(AbstractAthlete absAth, Disciplin disc, Integer starterIndex) throws PersistenceException {
		// Returns the list of the first mapper whose starter index matches; a null index takes the
		// first mapper found.
		for (DiscListMapper mapper : discListMappers(absAth, "discList.disciplin", disc)) {
			if (starterIndex == null || starterIndex.equals(mapper.getStarterIndex())) {
				return mapper.getDisciplineList();
			}
		}
		return null;
	}

	/**
	 * The starter at the given heat and position of the discipline, or
	 * <code>null</code> if the position is free.
	 */
	@Override
	public AbstractAthlete getAbstractAthlete(Disciplin disc, Integer heatNo, Integer posInHeat) throws PersistenceException {
		// A null heat number or position is matched with IS NULL, not as a wildcard. The first
		// matching mapper's starter is returned.
		for (DiscListMapper mapper : discListMappers(null, "discList.disciplin", disc, "discList.heatNo", heatNo,
				"discList.posInHeat", posInHeat)) {
			return mapper.getAbstractAthlete();
		}
		return null;
	}

	/**
	 * The starters of the discipline, with <code>heatNo</code> only those of
	 * this heat.
	 */
	@Override
	public Set<DisciplinListItem> getDisciplinListItems(Disciplin disc, Integer heatNo) throws PersistenceException {
		Set<DisciplinListItem> items = new HashSet<DisciplinListItem>();
		// Here any() turns a null heat number into "all heats".
		for (DiscListMapper mapper : discListMappers(null, "discList.disciplin", disc, "discList.heatNo", any(heatNo))) {
			items.add(new DisciplinListItem(mapper.getAbstractAthlete(), mapper.getDisciplineList(), mapper));
		}
		return items;
	}

	@Override
	public void removeDisciplinList(DisciplinList discList) throws PersistenceException {
		wem();
		// Mappers are removed before the list entry they refer to.
		removeAll(discListMappers(null, "discList", discList));
		remove(discList);
	}

	@Override
	public void removeDisciplinList(DiscListMapper discListMapper) throws PersistenceException {
		removeDisciplinList(discListMapper.getDisciplineList());
	}

	@Override
	public void connectResultAggregator(ResultProvider in, ResultAggregator out) throws PersistenceException {
		wem();
		// Connecting an existing input again does nothing.
		if (getConnectedResAggInputs(out).contains(in)) {
			return;
		}
		// Rejects self-loops and cycles. If A already feeds B, connecting B as an input of A finds
		// B in downstream(A) = {B} and throws RECURSIVE_LOOP.
		if (in.equals(out) || downstream(out, new HashSet<ResultAggregator>()).contains(in)) {
			throw new PersistenceException(KnownExceptions.RECURSIVE_LOOP_P1, out.getName());
		}
		if (in instanceof Disciplin) {
			persist(new ResAggInputMapperDisc((Disciplin) in, out));
		} else if (in instanceof ResultAggregator) {
			persist(new ResAggInputMapperResAgg((ResultAggregator) in, out));
		} else {
			throw new PersistenceException(KnownExceptions.UNKNOWN_RESULT_PROVIDER_P1, in.getClass().getCanonicalName());
		}
	}

	/**
	 * Depth-first search over output links; found.add returning false stops revisiting, so shared
	 * branches are walked only once.
	 */
	private Set<ResultAggregator> downstream(ResultProvider provider, Set<ResultAggregator> found) throws PersistenceException {
		for (ResultAggregator out : getConnectedResAggOutputs(provider)) {
			if (found.add(out)) {
				downstream(out, found);
			}
		}
		return found;
	}

	@Override
	public void disconnectResultAggregator(ResultProvider in, ResultAggregator out) throws PersistenceException {
		wem();
		// Any input that is not a discipline is looked up among aggregator-to-aggregator links.
		Class<?> type = in instanceof Disciplin ? ResAggInputMapperDisc.class : ResAggInputMapperResAgg.class;
		removeAll(list(type, "input", in, "output", out));
	}

	@Override
	public Set<ResultAggregator> getConnectedResAggOutputs(ResultProvider in) throws PersistenceException {
		// An input that is neither a discipline nor an aggregator gives an empty set.
		Set<ResultAggregator> result = new HashSet<ResultAggregator>();
		if (in instanceof Disciplin) {
			for (ResAggInputMapperDisc mapper : list(ResAggInputMapperDisc.class, "input", in)) {
				result.add(mapper.getResultAggregator());
			}
		} else if (in instanceof ResultAggregator) {
			for (ResAggInputMapperResAgg mapper : list(ResAggInputMapperResAgg.class, "input", in)) {
				result.add(mapper.getResultAggregator());
			}
		}
		return result;
	}

	@Override
	public Set<ResultProvider> getConnectedResAggInputs(ResultAggregator out) throws PersistenceException {
		Set<ResultProvider> result = new HashSet<ResultProvider>();
		for (ResAggInputMapperDisc mapper : getConnectedResAggInputMappersDisc(out)) {
			result.add(mapper.getDisciplin());
		}
		for (ResAggInputMapperResAgg mapper : getConnectedResAggInputMappersResAgg(out)) {
			result.add(mapper.getInputResultAggregator());
		}
		return result;
	}

	@Override
	public Set<ResAggInputMapperDisc> getConnectedResAggInputMappersDisc(ResultAggregator out) throws PersistenceException {
		return set(ResAggInputMapperDisc.class, "output", out);
	}

	@Override
	public Set<ResAggInputMapperResAgg> getConnectedResAggInputMappersResAgg(ResultAggregator out) throws PersistenceException {
		return set(ResAggInputMapperResAgg.class, "output", out);
	}

	@Override
	public void setResAggParam(ResultAggregator resAgg, int no, String value) throws PersistenceException, ApjRuntimeException {
		wem();
		// Updates an existing parameter with this index, otherwise creates one.
		ResAggParameter param = getResAggParam(resAgg, no);
		if (param == null) {
			persist(new ResAggParameter(no, value, resAgg));
		} else {
			param.setValue(value);
		}
	}

	@Override
	public ResAggParameter getResAggParam(ResultAggregator resAgg, Integer no) throws PersistenceException {
		return no == null ? null : first(ResAggParameter.class, "resAgg", resAgg, "index", no);
	}

	@Override
	public Collection<ResAggParameter> getResAggParams(ResultAggregator resultAgg) throws PersistenceException {
		List<ResAggParameter> params = list(ResAggParameter.class, "resAgg", resultAgg);
		params.sort(Comparator.comparingInt(ResAggParameter::getIndex));
		return params;
	}

	/**
	 * Creates an aggregator of the template <code>implId</code> in the
	 * competition of its inputs, connects the inputs and sets the parameters
	 * (parameter <i>i</i> of the list gets index <i>i</i>).
	 */
	@Override
	public ResultAggregator createResultAggregator(ID implId, Set<ResultProvider> inputs, List<String> parameters)
			throws PersistenceException, ApjRuntimeException {
		wem();
		if (inputs == null || inputs.isEmpty()) {
			throw new PersistenceException(KnownExceptions.NO_INPUT_ON_AGG_P1, String.valueOf(implId));
		}
		Competition competition = null;
		Cup cup = null;
		for (ResultProvider in : inputs) {
			// The competition comes from the first input that has one; the cup from the last input
			// that is a cup aggregator, if any.
			competition = competition == null ? competitionOf(in) : competition;
			if (in instanceof ResultAggregator && ((ResultAggregator) in).isCupAggregator()) {
				cup = ((ResultAggregator) in).getCup();
			}
		}
		ResultAggregator aggregator = new ResultAggregator(implId, competition);
		aggregator.setCup(cup);
		// The aggregator is persisted before connecting, so the cycle check can already follow its
		// links.
		persist(aggregator);
		for (ResultProvider in : inputs) {
			connectResultAggregator(in, aggregator);
		}
		if (parameters != null) {
			// Parameters ["3", "best"] are stored as index 0 = "3" and index 1 = "best".
			for (int i = 0; i < parameters.size(); i++) {
				setResAggParam(aggregator, i, parameters.get(i));
			}
		}
		return aggregator;
	}

	@Override
	public void removeResultAggregator(ResultAggregator aggregator) throws PersistenceException {
		wem();
		// Its parameters, all incoming links and aggregator-to-aggregator links leaving it are
		// removed before the aggregator itself (with its UI infos).
		removeAll(list(ResAggParameter.class, "resAgg", aggregator));
		removeAll(list(ResAggInputMapperDisc.class, "output", aggregator));
		removeAll(list(ResAggInputMapperResAgg.class, "output", aggregator));
		removeAll(list(ResAggInputMapperResAgg.class, "input", aggregator));
		removeObject(aggregator);
	}

	@Override
	public ResultMapper getResult(Disciplin disc, AbstractAthleteAssignment athlete, Integer attempt) throws PersistenceException {
		// A performer that is not an athlete, team or bib gives null. A null attempt matches any
		// attempt, and the first row wins.
		String attr = performerAttribute(athlete);
		return attr == null ? null
				: first(mapperType(athlete), attr, athlete, "result.disciplin", disc, "result.attempt", any(attempt));
	}

	@Override
	public ResultMapper getResult(Disciplin disc, int heatNo, int lane, Integer attempt) throws PersistenceException {
		return first(ResultLaneMapper.class, "heatNo", heatNo, "lane", lane, "result.disciplin", disc, "result.attempt",
				any(attempt));
	}

	@Override
	public Set<ResultMapper> getResults(AbstractAthleteAssignment athlete) throws PersistenceException {
		String attr = performerAttribute(athlete);
		// Unknown performer types give an empty set.
		return attr == null ? new HashSet<ResultMapper>() : new HashSet<ResultMapper>(list(mapperType(athlete), attr, athlete));
	}

	/**
	 * The results of the performer in the discipline: those mapped to it, to the
	 * bibs of the athlete (of the team's athletes for a team) and to its lane.
	 */
	@Override
	public Set<ResultMapper> getResults(Disciplin disc, AbstractAthleteAssignment athlete) throws PersistenceException {
		Set<ResultMapper> result = new HashSet<ResultMapper>();
		String attr = performerAttribute(athlete);
		if (attr == null) {
			return result;
		}
		result.addAll(list(mapperType(athlete), attr, athlete, "result.disciplin", disc));
		if (athlete instanceof AbstractAthlete) {
			// For a team, the bibs of all its athletes are reached through bib.athlete.team.
			result.addAll(list(ResultBibMapper.class, athlete instanceof Team ? "bib.athlete.team" : "bib.athlete", athlete,
					"result.disciplin", disc));
			DisciplinList discList = getDisciplinList((AbstractAthlete) athlete, disc);
			// Heat 0 means the starter has no heat and so no lane; the lane is taken as the
			// position in the heat.
			if (discList != null && discList.getHeatNo() != 0) {
				result.addAll(list(ResultLaneMapper.class, "heatNo", discList.getHeatNo(), "lane", discList.getPosInHeat(),
						"result.disciplin", disc));
			}
		}
		return result;
	}

	@Override
	public Set<Result> getResults(Disciplin disc) throws PersistenceException {
		return set(Result.class, "disciplin", disc);
	}

	@Override
	public ResultProvider getResultProvider(ID uid) throws PersistenceException {
		// Tries the ID as a discipline first, then as an aggregator.
		Disciplin disc = getDataBaseObjectById(uid, Disciplin.class);
		return disc != null ? disc : getDataBaseObjectById(uid, ResultAggregator.class);
	}

	@Override
	public Set<Athlete> getAthletesOfTeam(Team team) throws PersistenceException {
		// A null team gives an empty set.
		return team == null ? new HashSet<Athlete>() : set(Athlete.class, "team", team);
	}

	@Override
	public Set<Bib> getBibsOfTeam(Team team) throws PersistenceException {
		return team == null ? new HashSet<Bib>() : set(Bib.class, "athlete.team", team);
	}

	@Override
	public int getNoOfAthletesOfTeam(Team team) throws PersistenceException {
		return getAthletesOfTeam(team).size();
	}

	@Override
	public Set<Team> getTeamsForClub(Club club) throws PersistenceException {
		return set(Team.class, "billingClub", club);
	}

	@Override
	public Set<Athlete> getAthletesForClub(Club club) throws PersistenceException {
		return set(Athlete.class, "club", club);
	}

	@Override
	public void storeLicence(SignedLicence licence) throws PersistenceException {
		wem();
		// The licence's property list is copied into a new list.
		ApjPersistentLicence stored = new ApjPersistentLicence(licence.getSignature(),
				new ArrayList<LicenceItem>(licence.getProperties()));
		// Duplicates are detected through ApjPersistentLicence's equals against every stored
		// licence.
		if (getLicenses().contains(stored)) {
			throw new PersistenceException(KnownExceptions.LICENCE_ALREADY_EXISTS);
		}
		persist(stored);
	}

	@Override
	public void deleteLicence(ID licenceId) throws PersistenceException {
		EntityManager em = wem();
		// Looked up under the negated ID, like getDataBaseObjectById.
		ApjPersistentLicence licence = licenceId == null ? null : em.find(ApjPersistentLicence.class, -licenceId.getId());
		if (licence == null) {
			throw new PersistenceException(KnownExceptions.LICENCE_NOT_FOUND);
		}
		// The items are copied before the licence is removed and deleted after it.
		List<LicenceItem> items = new ArrayList<LicenceItem>(licence.getProperties());
		remove(licence);
		removeAll(items);
	}

	@Override
	public Set<ApjPersistentLicence> getLicenses() throws PersistenceException {
		return set(ApjPersistentLicence.class);
	}

	/**
	 * Removes the object and the UI infos attached to it (unless its class is
	 * marked {@link NoAPJUiInfo}).
	 */
	@Override
	public void removeObject(ApjDataBaseObject object) throws PersistenceException {
		wem();
		// UI infos of a UiInfo are not searched.
		if (!object.getClass().isAnnotationPresent(NoAPJUiInfo.class) && !(object instanceof UiInfo)) {
			ID id = idOf(object);
			// ID 0 means the object was never stored, so there are no infos to remove.
			if (id != null && id.getId() != 0L) {
				removeAll(list(UiInfo.class, "assotiatedId", id.getId()));
			}
		}
		remove(object);
	}

	/**
	 * Removes the result with its mappings; with <code>removeOnlyResult</code>
	 * the UI infos attached to the result stay.
	 */
	@Override
	public void removeResult(Result result, boolean removeOnlyResult) throws PersistenceException {
		wem();
		// Mappings go first so none refers to a removed result.
		removeAll(list(ResultMapper.class, "result", result));
		if (removeOnlyResult) {
			remove(result);
		} else {
			removeObject(result);
		}
	}

	@Override
	public void removeResult(ResultMapper resultMapper) throws PersistenceException {
		removeResult(resultMapper.getResult(), false);
	}

	@Override
	public Collection<DisciplinList> getDisciplinList(Disciplin discipline) throws PersistenceException {
		return list(DisciplinList.class, "disciplin", discipline);
	}

	@Override
	public CompetitionIdCollection createIdCollection(Competition comp, String name, List<ID> ids) throws PersistenceException {
		wem();
		// A null ID list is stored as an empty one.
		return persist(new CompetitionIdCollection(comp, name, ids == null ? new ArrayList<ID>() : ids));
	}

	@Override
	public CupIdCollection createIdCollection(Cup cup, String name, List<ID> ids) throws PersistenceException {
		wem();
		return persist(new CupIdCollection(cup, name, ids == null ? new ArrayList<ID>() : ids));
	}

	@Override
	public void modifyIdCollection(AbstractIdCollection idCollection, String name, List<ID> ids) throws PersistenceException {
		// A detached collection is merged first, which requires a write transaction. A null name
		// or ID list leaves that part unchanged.
		AbstractIdCollection managed = managed(idCollection);
		if (name != null) {
			managed.setName(name);
		}
		if (ids != null) {
			managed.setIds(ids);
		}
	}

	@Override
	public Set<Result> getHighAttemptResults(Disciplin disc, Integer attempt) throws PersistenceException {
		Set<Result> result = new HashSet<Result>();
		for (Result res : list(Result.class, "disciplin", disc)) {
			// Strictly greater: for attempt 2, results of attempts 1, 2 and 3 yield only 3. Null
			// returns all results of the discipline.
			if (attempt == null || res.getAttempt() > attempt) {
				result.add(res);
			}
		}
		return result;
	}

	@Override
	public Set<Team> getTeamsOfAgeClass(AgeClass ageClass) throws PersistenceException {
		return set(Team.class, "ageClass", ageClass);
	}

	@Override
	public Set<DiscListMapper> getDisciplinList(AbstractAthlete athlete) throws PersistenceException {
		// Only athletes and teams have list entries; anything else, including null, is rejected.
		if (!(athlete instanceof Athlete || athlete instanceof Team)) {
			throw unknownAthlete(athlete);
		}
		return new HashSet<DiscListMapper>(discListMappers(athlete));
	}

	@Override
	public Result createResult(Disciplin disc, Integer attempt, Result.ResultType resType, Double resValue)
			throws InvalidResultTypeException, PersistenceException {
		wem();
		if (resType == null) {
			throw new InvalidResultTypeException();
		}
		// A value is kept only for value-bearing result types; otherwise it is dropped. A null
		// attempt becomes 1.
		Result result = resValue != null && Result.ResultType.isValueAssociated(resType)
				? new Result(disc, resType, resValue)
				: new Result(disc, resType);
		result.setAttempt(attempt == null ? 1 : attempt);
		return persist(result);
	}

	@Override
	public Collection<ResultAthleteMapper> getAthleteMappers(Disciplin disc) throws PersistenceException {
		return list(ResultAthleteMapper.class, "result.disciplin", disc);
	}

	@Override
	public Collection<ResultTeamMapper> getTeamMappers(Disciplin disc) throws PersistenceException {
		return list(ResultTeamMapper.class, "result.disciplin", disc);
	}

	@Override
	public Collection<ResultBibMapper> getBibMappers(Disciplin disc) throws PersistenceException {
		return list(ResultBibMapper.class, "result.disciplin", disc);
	}

	@Override
	public Collection<ResultLaneMapper> getLaneMappers(Disciplin disc) throws PersistenceException {
		return list(ResultLaneMapper.class, "result.disciplin", disc);
	}

	@Override
	public Double getGlobalParam(Competition competition, String paramName) throws PersistenceException {
		GlobalParameter param = first(GlobalParameter.class, "competition", competition, "name", paramName);
		// A missing parameter gives null.
		return param == null ? null : param.getValue();
	}

	@Override
	public Double getCupParam(Cup cup, String paramName) throws PersistenceException {
		CupParameter param = first(CupParameter.class, "cup", cup, "name", paramName);
		return param == null ? null : param.getValue();
	}

	/**
	 * Sets a parameter of the competition; <code>null</code> removes it. The
	 * default parameters (of the cups of the competition) cannot be changed.
	 */
	@Override
	public void setGlobalParam(Competition competition, String paramName, Double paramValue) throws PersistenceException {
		wem();
		// A name of a default parameter is rejected even when the call would remove it.
		checkNotDefault(competition.getDefaultGlobalParams(), paramName);
		GlobalParameter param = first(GlobalParameter.class, "competition", competition, "name", paramName);
		// null removes the parameter; otherwise it is updated or created.
		if (paramValue == null) {
			if (param != null) {
				remove(param);
			}
		} else if (param == null) {
			persist(new GlobalParameter(competition, paramName, paramValue));
		} else {
			param.setValue(paramValue);
		}
	}

	@Override
	public void setCupParam(Cup cup, String paramName, Double paramValue) throws PersistenceException {
		wem();
		checkNotDefault(cup.getDefaultGlobalParams(), paramName);
		CupParameter param = first(CupParameter.class, "cup", cup, "name", paramName);
		if (paramValue == null) {
			if (param != null) {
				remove(param);
			}
		} else if (param == null) {
			persist(new CupParameter(cup, paramName, paramValue));
		} else {
			param.setValue(paramValue);
		}
	}

	private static void checkNotDefault(Collection<? extends DefaultGlobalParam> defaults, String name)
			throws PersistenceException {
		for (DefaultGlobalParam param : defaults) {
			// Exact, case-sensitive comparison with each default's key.
			if (param.getKey().equals(name)) {
				throw new PersistenceException(KnownExceptions.CAN_NOT_CHANGE_DEFAULT_PARAM_P1, name);
			}
		}
	}

	/** Writes pending changes and reloads the object from the database. */
	@Override
	public void refreshDBItem(ApjDataBaseObject object) throws PersistenceException {
		EntityManager em = em();
		try {
			// Objects the entity manager does not manage are ignored. Flushing first writes
			// pending changes, so refresh reloads them instead of discarding them.
			if (em.contains(object)) {
				em.flush();
				em.refresh(object);
			}
		} catch (RuntimeException e) {
			throw wrap(e);
		}
	}

	/** Writes the state of the object to the database (within the transaction). */
	@Override
	public void updateDBItem(ApjDataBaseObject object) throws PersistenceException {
		// A detached object is merged and then everything is flushed; the changes still commit or
		// roll back with the transaction.
		managed(object);
		flush();
	}

	@Override
	public Set<ResultMapper> getResultMappers(Disciplin disc) throws PersistenceException {
		return set(ResultMapper.class, "result.disciplin", disc);
	}

	@Override
	public Set<ResultMapper> getResultMappers(Bib bib) throws PersistenceException {
		// Only direct bib mappings are returned; a null bib gives an empty set.
		return bib == null ? new HashSet<ResultMapper>() : new HashSet<ResultMapper>(list(ResultBibMapper.class, "bib", bib));
	}

	/**
	 * Stores an imported competition under a new ID; the ID it had in the
	 * import source is kept in the UI info {@value #IMPORT_ID_KEY}.
	 */
	@Override
	public void mergeImportCompetition(Competition comp) throws PersistenceException {
		wem();
		// The old ID is read before resetId clears it.
		ID oldId = comp.getId();
		resetId(comp);
		persist(comp);
		// An ID of 0 means the source had none, so no UI info is written.
		if (oldId.getId() != 0L) {
			setUiInfo(IMPORT_ID_KEY, oldId.toString(), comp.getId(), false);
		}
	}

	/** Stores an imported object under a new ID. */
	@Override
	public void persistImportDBObject(ApjDataBaseObject val) throws ApjRuntimeException {
		// Demands a write transaction and reports failures as ApjRuntimeException.
		try {
			wem();
			resetId(val);
			persist(val);
		} catch (PersistenceException e) {
			throw new ApjRuntimeException(e);
		}
	}

	/** Moves the squads of the competition from order index <code>fromNoStart</code> on one place back. */
	@Override
	public void shiftOrderIndexForSquad(Integer fromNoStart, Competition comp) throws PersistenceException {
		wem();
		for (Squad squad : list(Squad.class, "competition", comp)) {
			Integer index = squad.getOrderIndex();
			// Indices 1, 2, 3 with fromNoStart 2 become 1, 3, 4. The field is written by
			// reflection, bypassing any setter; squads without an index keep none.
			if (index != null && fromNoStart != null && index >= fromNoStart) {
				setField(squad, "orderIndex", index + 1);
			}
		}
	}

	@Override
	public void assignSquadToDisc(Squad sq, Disciplin disc) throws PersistenceException {
		wem();
		// Assigning the same squad twice is rejected.
		if (first(SquadDiscMapper.class, "squad", sq, "disciplin", disc) != null) {
			throw new PersistenceException(KnownExceptions.SQUAD_ALREADY_ASSIGNED_DISC_P2, sq.getName(), disc.getName());
		}
		persist(new SquadDiscMapper(sq, disc));
	}

	@Override
	public void removeSquadFromDisc(Squad sq, Disciplin disc) throws PersistenceException {
		wem();
		List<SquadDiscMapper> mappers = list(SquadDiscMapper.class, "squad", sq, "disciplin", disc);
		if (mappers.isEmpty()) {
			throw new PersistenceException(KnownExceptions.SQUAD_NOT_ASSIGNED_DISC_P2, sq.getName(), disc.getName());
		}
		removeAll(mappers);
	}

	@Override
	public List<Squad> getSquadsForDisciplin(Disciplin disc) throws PersistenceException {
		List<Squad> squads = new ArrayList<Squad>();
		for (SquadDiscMapper mapper : getSquadList(disc)) {
			squads.add(mapper.getSquad());
		}
		// Ascending by order index, squads without one last.
		squads.sort(Comparator.comparing(Squad::getOrderIndex, Comparator.nullsLast(Comparator.<Integer> naturalOrder())));
		return squads;
	}

	@Override
	public Set<Disciplin> getDisciplinsForSquad(Squad sq) throws PersistenceException {
		Set<Disciplin> result = new HashSet<Disciplin>();
		for (SquadDiscMapper mapper : list(SquadDiscMapper.class, "squad", sq)) {
			result.add(mapper.getDisciplin());
		}
		return result;
	}

	@Override
	public <T extends ApjDataBaseObject> List<T> getDatabaseObjects(Class<T> type, long id, boolean readOnly)
			throws PersistenceException {
		// The ID is tried as a competition first, then as a cup; if neither exists the list is
		// empty. readOnly false turns the refresh hint on.
		Competition comp = getDataBaseObjectById(new ID(id), Competition.class);
		if (comp != null) {
			return owned(type, comp, !readOnly);
		}
		Cup cup = getDataBaseObjectById(new ID(id), Cup.class);
		return cup == null ? new ArrayList<T>() : owned(type, cup, !readOnly);
	}

	@Override
	public <T extends ApjDataBaseObject> List<T> getDatabaseObjects(Class<T> type, Competition comp, boolean readOnly)
			throws PersistenceException {
		return owned(type, comp, !readOnly);
	}

	@Override
	public Set<Disciplin> getDisciplinsForAgeClass(AgeClass ageClass) throws PersistenceException {
		return set(Disciplin.class, "ageClass", ageClass);
	}

	@Override
	public Set<Squad> getSquadsForAgeClass(AgeClass ageClass) throws PersistenceException {
		return set(Squad.class, "ageClass", ageClass);
	}

	@Override
	public Collection<SquadDiscMapper> getSquadList(Disciplin disc) throws PersistenceException {
		return list(SquadDiscMapper.class, "disciplin", disc);
	}

	@Override
	public int getAthleteCountOfTeam(Team team) throws PersistenceException {
		return getAthletesOfTeam(team).size();
	}

	@Override
	public Cup createCup(String name, int minAgeDisc, int minAgeRelay) throws PersistenceException {
		wem();
		Cup cup = new Cup(name, minAgeDisc, minAgeRelay);
		// Cup names are unique across all cups.
		unique(Cup.class, cup.getName(), "name", cup.getName());
		return persist(cup);
	}

	@Override
	public void assignCompetitionToCup(Cup cup, Competition comp) throws PersistenceException {
		wem();
		// Assigning the same competition twice is rejected.
		if (first(CupCompetitionMapper.class, "cup", cup, "competition", comp) != null) {
			throw new PersistenceException(KnownExceptions.COMP_ALREADY_ASSIGNED_CUP_P2, comp.getName(), cup.getName());
		}
		persist(new CupCompetitionMapper(cup, comp));
	}

	@Override
	public void removeCompetitionFromCup(Cup cup, Competition comp) throws PersistenceException {
		wem();
		List<CupCompetitionMapper> mappers = list(CupCompetitionMapper.class, "cup", cup, "competition", comp);
		if (mappers.isEmpty()) {
			throw new PersistenceException(KnownExceptions.COMP_NOT_ASSIGNED_CUP_P2, comp.getName(), cup.getName());
		}
		removeAll(mappers);
	}

	@Override
	public Set<Competition> getAssignedCompetitionsForCup(Cup cup) throws PersistenceException {
		Set<Competition> result = new HashSet<Competition>();
		for (CupCompetitionMapper mapper : list(CupCompetitionMapper.class, "cup", cup)) {
			result.add(mapper.getCompetition());
		}
		return result;
	}

	@Override
	public CustomCupAthColumnValue getCustomCupAthColValue(CupAthlete cupAth, CustomCupColumn col)
			throws PersistenceException, ApjRuntimeException {
		return first(CustomCupAthColumnValue.class, "cupAthlete", cupAth, "column", col);
	}

	@Override
	public Collection<CustomCupAthColumnValue> getCustomCupAthColValues(Collection<CupAthlete> cupAth)
			throws PersistenceException {
		return cupAth == null || cupAth.isEmpty() ? new ArrayList<CustomCupAthColumnValue>()
				: list(CustomCupAthColumnValue.class, "cupAthlete", new ArrayList<CupAthlete>(cupAth));
	}

	@Override
	public Collection<CustomCupAthColumnValue> getCustomCupAthColValues(CustomCupColumn col) throws PersistenceException {
		return list(CustomCupAthColumnValue.class, "column", col);
	}

	/** Sets the value of the column for the cup athlete; an empty value removes it. */
	@Override
	public void setCustomCupAthColValue(CupAthlete cupAth, CustomCupAthColumn col, String value)
			throws PersistenceException, ApjRuntimeException {
		wem();
		// A column and a cup athlete from different cups cannot be combined.
		if (!col.getCup().equals(cupAth.getCup())) {
			throw new PersistenceException(KnownExceptions.COL_CUP_MISMATCH_P2, col.getName(), cupAth.getName());
		}
		CustomCupAthColumnValue colValue = getCustomCupAthColValue(cupAth, col);
		// A null or empty value removes the stored value; otherwise it is updated or created.
		if (value == null || value.isEmpty()) {
			if (colValue != null) {
				remove(colValue);
			}
		} else if (colValue == null) {
			persist(new CustomCupAthColumnValue(cupAth, col, value));
		} else {
			colValue.setValue(value);
		}
	}

	@Override
	public CustomCupAthColumn createCustomCupAthColumn(Cup cup, String name, Integer orderIndex) throws PersistenceException {
		wem();
		CustomCupAthColumn col = new CustomCupAthColumn(cup, name, orderIndex);
		// Column names are unique per cup.
		unique(CustomCupAthColumn.class, col.getName(), "cup", cup, "name", col.getName());
		return persist(col);
	}

	/** Removes the column with its values and closes the gap in the order of the athlete columns. */
	@Override
	public void removeCustomCupAthColumn(CustomCupColumn col) throws PersistenceException, ApjRuntimeException {
		wem();
		removeAll(getCustomCupAthColValues(col));
		// Index and cup are read before the column is removed. Columns 1, 2, 3, 4 with 2 removed
		// shift 3 to 2 and 4 to 3.
		Integer index = col.getOrderIndex();
		Cup cup = col.getCup();
		removeObject(col);
		if (col instanceof CustomCupAthColumn && index != null) {
			shiftOrderIndexForCupAthCol(index + 1, cup, -1);
		}
	}

	@Override
	public int getHighestOrderIndexForCupAthCol(Cup cup) throws PersistenceException {
		int highest = 0;
		for (CustomCupAthColumn col : list(CustomCupAthColumn.class, "cup", cup)) {
			// Returns 0 when the cup has no column with a positive index.
			if (col.getOrderIndex() != null && col.getOrderIndex() > highest) {
				highest = col.getOrderIndex();
			}
		}
		return highest;
	}

	/** Moves the athlete columns of the cup from order index <code>fromNoStart</code> on by <code>src</code> places. */
	@Override
	public void shiftOrderIndexForCupAthCol(Integer fromNoStart, Cup comp, Integer src) throws PersistenceException {
		wem();
		List<CustomCupAthColumn> cols = list(CustomCupAthColumn.class, "cup", comp);
		// Sorted ascending with missing indices first and reversed for a positive shift, so each
		// column moves onto an index no other column holds anymore. Shifting 2, 3, 4 by +1 handles
		// 4 → 5, then 3 → 4, then 2 → 3.
		cols.sort(Comparator.comparing(CustomCupColumn::getOrderIndex, Comparator.nullsFirst(Comparator.<Integer> naturalOrder())));
		if (src != null && src > 0) {
			Collections.reverse(cols);
		}
		for (CustomCupAthColumn col : cols) {
			Integer index = col.getOrderIndex();
			// A null start or shift leaves all columns untouched.
			if (index != null && fromNoStart != null && src != null && index >= fromNoStart) {
				col.setOrderIndex(index + src, false);
			}
		}
	}

	@Override
	public void removeCupAthlete(CupAthlete cupAth) throws PersistenceException {
		wem();
		// The athlete's column values are removed first.
		removeAll(list(CustomCupAthColumnValue.class, "cupAthlete", cupAth));
		removeObject(cupAth);
	}

	@Override
	public <T extends ApjDataBaseObject, C extends CupAssociationHandler<T>> C createCupItem(Cup cup, Class<C> type, T host)
			throws PersistenceException, ApjRuntimeException {
		wem();
		// Returns the existing item for this cup and host; otherwise builds one through the
		// no-argument constructor, initializes it from cup and host and persists it.
		C item = getCupItem(cup, type, host);
		if (item == null) {
			item = newInstance(type);
			item.initFromBaseObject(cup, host);
			persist(item);
		}
		return item;
	}

	@Override
	public <T extends ApjDataBaseObject, C extends CupAssociationHandler<T>> C getCupItem(Cup cup, Class<C> type, T host)
			throws PersistenceException, ApjRuntimeException {
		EntityManager em = em();
		try {
			CriteriaBuilder cb = em.getCriteriaBuilder();
			CriteriaQuery<C> q = cb.createQuery(type);
			Root<C> root = q.from(type);
			// Matches items of the cup whose compItems collection contains the host; the first row
			// wins.
			q.select(root).where(cb.equal(root.get("cup"), cup), cb.equal(root.join("compItems"), host));
			List<C> items = em.createQuery(q).getResultList();
			return items.isEmpty() ? null : items.get(0);
		} catch (RuntimeException e) {
			throw wrap(e);
		}
	}

	@Override
	public Collection<Cup> getCupsOfCompetition(Competition comp) throws PersistenceException {
		// The LinkedHashSet drops duplicate cups and keeps the query order.
		Set<Cup> cups = new LinkedHashSet<Cup>();
		for (CupCompetitionMapper mapper : list(CupCompetitionMapper.class, "competition", comp)) {
			cups.add(mapper.getCup());
		}
		return new ArrayList<Cup>(cups);
	}

	@Override
	public Collection<ResultAggregator> getCupAggregators(Cup cup) throws PersistenceException {
		return list(ResultAggregator.class, "cup", cup);
	}

	/** <code>true</code> if the object is stored and not removed in the current transaction. */
	@Override
	public boolean objectPersisted(ApjDataBaseObject apg) throws PersistenceException {
		// False for new, detached and removed objects.
		return em().contains(apg);
	}

	@Override
	public Athlete getAthleteByCustomBarcode(Competition comp, Integer barcodePower) throws PersistenceException {
		// A null barcode is treated like an unknown one and ends in ATHLETE_NOT_FOUND.
		Athlete athlete = barcodePower == null ? null
				: first(Athlete.class, "competition", comp, "customBarcode", barcodePower);
		if (athlete == null) {
			throw new PersistenceException(KnownExceptions.ATHLETE_NOT_FOUND);
		}
		return athlete;
	}

	@Override
	public <T extends ApjDataBaseObjectWithCustomId> T getCustomIDObject(Competition comp, int id, Class<T> cls)
			throws PersistenceException {
		for (T item : owned(cls, comp, false)) {
			// Linear search over all objects of the type in the competition; the Integer is
			// unboxed for the comparison.
			if (item.getCustomId() != null && item.getCustomId() == id) {
				return item;
			}
		}
		throw new PersistenceException(KnownExceptions.ID_NOT_FOUND);
	}

	/** The genders of the athletes of the team, one entry per athlete. */
	@Override
	public Collection<Gender> getGendersOfTeam(Team team) throws PersistenceException {
		List<Gender> genders = new ArrayList<Gender>();
		for (Athlete athlete : getAthletesOfTeam(team)) {
			// An athlete without a gender counts as Gender.NA, so the list size equals the number
			// of athletes.
			genders.add(athlete.getGender() == null ? Gender.NA : Gender.fromSoapType(athlete.getGender()));
		}
		return genders;
	}

	@Override
	public void invalidateInCache(ApjDataBaseObject object) throws PersistenceException {
		EntityManager em = em();
		try {
			// Evicts every instance of the object's class from the shared cache, then flushes and
			// reloads the object itself when it is managed.
			factory().getCache().evict(object.getClass());
			if (em.contains(object)) {
				em.flush();
				em.refresh(object);
			}
		} catch (RuntimeException e) {
			throw wrap(e);
		}
	}

	@Override
	public void removeResultsBatch(Disciplin disc) throws PersistenceException {
		wem();
		// Mappings first, then the results of the discipline.
		removeAll(getResultMappers(disc));
		removeAll(list(Result.class, "disciplin", disc));
	}

	@Override
	public void removeDiscListBatch(Disciplin disc) throws PersistenceException {
		wem();
		// Mappers first, then the list entries of the discipline.
		removeAll(discListMappers(null, "discList.disciplin", disc));
		removeAll(list(DisciplinList.class, "disciplin", disc));
	}

	@Override
	public Set<SquadScheduleItem> getScheduleItemsForSquad(Squad squad) throws PersistenceException {
		return set(SquadScheduleItem.class, "squad", squad);
	}

	@Override
	public Set<SquadScheduleItem> getScheduleItemsForPlace(DisciplinePlaceDisciplineMapper place) throws PersistenceException {
		return set(SquadScheduleItem.class, "place", place);
	}

	@Override
	public void removeScheduleItem(SquadScheduleItem item) throws PersistenceException {
		removeObject(item);
	}

	@Override
	public Collection<DisciplinePlaceDisciplineMapper> getPlacesForDiscipline(Disciplin disc) throws PersistenceException {
		return list(DisciplinePlaceDisciplineMapper.class, "discipline", disc);
	}

	@Override
	public Collection<DisciplinePlaceDisciplineMapper> getDisciplineMappersForPlace(DisciplinePlace place)
			throws PersistenceException {
		return list(DisciplinePlaceDisciplineMapper.class, "place", place);
	}

	@Override
	public Set<Disciplin> getDisciplinesForPlace(DisciplinePlace place) throws PersistenceException {
		Set<Disciplin> result = new HashSet<Disciplin>();
		for (DisciplinePlaceDisciplineMapper mapper : getDisciplineMappersForPlace(place)) {
			result.add(mapper.getDiscipline());
		}
		return result;
	}

	@Override
	public Collection<DisciplinePlace> getPlacesForSquad(Squad sq) throws PersistenceException {
		Set<DisciplinePlace> places = new LinkedHashSet<DisciplinePlace>();
		for (SquadScheduleItem item : list(SquadScheduleItem.class, "squad", sq)) {
			// Duplicate places are dropped; the first occurrence keeps its position.
			places.add(item.getDisciplinePlace().getDisciplinePlace());
		}
		return new ArrayList<DisciplinePlace>(places);
	}

	@Override
	public DisciplinePlace createDisciplinePlace(String name, String description, Competition comp, Collection<Disciplin> discs)
			throws PersistenceException {
		wem();
		DisciplinePlace place = new DisciplinePlace(comp, name);
		// Place names are unique per competition.
		unique(DisciplinePlace.class, place.getName(), "competition", comp, "name", place.getName());
		place.setComment(description);
		persist(place);
		if (discs != null) {
			for (Disciplin disc : discs) {
				// Disciplines already mapped to the place are not mapped twice.
				createDisciplinePlaceMapper(place, disc);
			}
		}
		return place;
	}

	@Override
	public DisciplinePlaceDisciplineMapper createDisciplinePlaceMapper(DisciplinePlace place, Disciplin disc)
			throws PersistenceException {
		wem();
		DisciplinePlaceDisciplineMapper mapper = first(DisciplinePlaceDisciplineMapper.class, "place", place, "discipline", disc);
		// Get-or-create, so the call can be repeated safely.
		return mapper != null ? mapper : persist(new DisciplinePlaceDisciplineMapper(place, disc));
	}

	@Override
	public SquadScheduleItem setScheduleItem(Squad sq, DisciplinePlaceDisciplineMapper place, Date time)
			throws PersistenceException {
		wem();
		// An existing item for this squad and place gets the new start time; otherwise one is
		// created.
		SquadScheduleItem item = first(SquadScheduleItem.class, "squad", sq, "place", place);
		if (item == null) {
			return persist(new SquadScheduleItem(sq, place, time));
		}
		item.setStartTime(time);
		return item;
	}

	@Override
	public List<Squad> getSquadsByIds(List<ID> ids) throws PersistenceException {
		List<Squad> squads = new ArrayList<Squad>();
		if (ids != null) {
			for (ID id : ids) {
				// One unknown ID fails the whole call; a null list gives an empty one.
				Squad squad = getDataBaseObjectById(id, Squad.class);
				if (squad == null) {
					throw new PersistenceException(KnownExceptions.SQUAD_NOT_FOUND);
				}
				squads.add(squad);
			}
		}
		return squads;
	}

	/** <code>true</code> if a parameter of an aggregator of the cup links to the parameter. */
	@Override
	public boolean isParameterInUse(Cup cup, String name) throws PersistenceException {
		// Checks parameters of the cup's aggregators whose globalLink equals the name.
		return !list(ResAggParameter.class, "resAgg.cup", cup, "globalLink", name).isEmpty();
	}

	/** <code>true</code> if a parameter of an aggregator of the competition links to the parameter. */
	@Override
	public boolean isParameterInUse(Competition comp, String name) throws PersistenceException {
		return !list(ResAggParameter.class, "resAgg.competition", comp, "globalLink", name).isEmpty();
	}

	// ************************************************************************
	// Helpers
	// ************************************************************************

	/** Marks a query condition that matches any value. */
	private static final Object ANY = new Object();

	private static Object any(Object value) {
		// null becomes ANY, i.e. "no filter"; a plain null passed to query would mean IS NULL.
		return value == null ? ANY : value;
	}

	private <T> List<T> list(Class<T> type, Object... conditions) throws PersistenceException {
		return query(type, false, conditions);
	}

	private <T> Set<T> set(Class<T> type, Object... conditions) throws PersistenceException {
		return new HashSet<T>(query(type, false, conditions));
	}

	private <T> T first(Class<T> type, Object... conditions) throws PersistenceException {
		List<T> result = query(type, false, conditions);
		// The query has no ORDER BY, so with several matches which one is first is not defined by
		// it.
		return result.isEmpty() ? null : result.get(0);
	}

	/**
	 * All objects of the type matching the conditions: pairs of an attribute
	 * path (e.g. <code>"result.disciplin"</code>) and a value (<code>null</code>:
	 * attribute is null, a collection: one of its elements, {@link #ANY}: no
	 * condition). With <code>refresh</code> they are reloaded from the database.
	 */
	private <T> List<T> query(Class<T> type, boolean refresh, Object[] conditions) throws PersistenceException {
		EntityManager em = em();
		try {
			CriteriaBuilder cb = em.getCriteriaBuilder();
			CriteriaQuery<T> q = cb.createQuery(type);
			Root<T> root = q.from(type);
			List<Predicate> predicates = new ArrayList<Predicate>();
			// Conditions come in pairs; an odd trailing element is ignored.
			for (int i = 0; i + 1 < conditions.length; i += 2) {
				Object value = conditions[i + 1];
				if (value == ANY) {
					continue;
				}
				Path<?> path = root;
				// A dotted path walks from the root attribute by attribute, so "result.disciplin"
				// compares the disciplin of each row's result.
				for (String attribute : ((String) conditions[i]).split("\\.")) {
					path = path.get(attribute);
				}
				if (value == null) {
					predicates.add(cb.isNull(path));
				} else if (value instanceof Collection) {
					// A collection value becomes an IN condition.
					predicates.add(path.in((Collection<?>) value));
				} else {
					predicates.add(cb.equal(path, value));
				}
			}
			// With no predicates every object of the type is returned.
			q.select(root).where(predicates.toArray(new Predicate[predicates.size()]));
			TypedQuery<T> query = em.createQuery(q);
			if (refresh) {
				// EclipseLink's refresh hint reloads the rows from the database instead of the
				// cache.
				query.setHint("eclipselink.refresh", "true");
			}
			// Copied into an ArrayList so callers can sort or change it.
			return new ArrayList<T>(query.getResultList());
		} catch (RuntimeException e) {
			throw wrap(e);
		}
	}

	/**
	 * The objects of the type belonging to the competition or cup: by their
	 * attribute <code>competition</code>/<code>cup</code>, by the competition of
	 * the age class, athlete or discipline they refer to, else by their
	 * <code>getCompetition()</code>/<code>getCup()</code>.
	 */
	private <T> List<T> owned(Class<T> type, Object owner, boolean refresh) throws PersistenceException {
		if (owner == null) {
			return new ArrayList<T>();
		}
		boolean cup = owner instanceof Cup;
		// Prefers a direct competition or cup attribute. For example, a type that lacks
		// competition but has disciplin is filtered on "disciplin.competition".
		if (hasAttribute(type, cup ? "cup" : "competition")) {
			return query(type, refresh, new Object[] { cup ? "cup" : "competition", owner });
		}
		// Cups are matched only by a direct attribute or by getCup().
		if (!cup) {
			for (String ref : new String[] { "ageClass", "athlete", "disciplin", "discipline", "squad" }) {
				if (hasAttribute(type, ref)) {
					return query(type, refresh, new Object[] { ref + ".competition", owner });
				}
			}
		}
		List<T> result = new ArrayList<T>();
		// Fallback: loads every object of the type and filters in memory.
		for (T item : query(type, refresh, new Object[0])) {
			if (owner.equals(cup ? cupOf(item) : competitionOf(item))) {
				result.add(item);
			}
		}
		return result;
	}

	private static Competition competitionOf(Object item) {
		try {
			// Anything that is not an ApjDataBaseObject, or whose getCompetition fails, gives null
			// and is filtered out.
			return item instanceof ApjDataBaseObject ? ((ApjDataBaseObject) item).getCompetition() : null;
		} catch (PersistenceException | RuntimeException e) {
			return null;
		}
	}

	private static Object cupOf(Object item) {
		try {
			// Reflective getCup; a type without it gives null.
			return item.getClass().getMethod("getCup").invoke(item);
		} catch (ReflectiveOperationException | RuntimeException e) {
			return null;
		}
	}

	private boolean hasAttribute(Class<?> type, String name) throws PersistenceException {
		try {
			// managedType throws IllegalArgumentException for unmanaged types as well as missing
			// attributes; both give false.
			em().getMetamodel().managedType(type).getAttribute(name);
			return true;
		} catch (IllegalArgumentException e) {
			return false;
		}
	}

	private static boolean isEntity(EntityManager em, Class<?> type) {
		try {
			em.getMetamodel().entity(type);
			return true;
		} catch (IllegalArgumentException e) {
			return false;
		}
	}

	private void unique(Class<?> type, String name, Object... conditions) throws PersistenceException {
		// The conditions are query pairs; name is used only in the error message.
		if (!query(type, false, conditions).isEmpty()) {
			throw new PersistenceException(KnownExceptions.ITEM_ALREADY_EXISTS_P1, name);
		}
	}

	private <T> T persist(T object) throws PersistenceException {
		// Persisting always requires a write transaction.
		EntityManager em = wem();
		try {
			em.persist(object);
			return object;
		} catch (RuntimeException e) {
			throw wrap(e);
		}
	}

	private <T> T managed(T object) throws PersistenceException {
		EntityManager em = wem();
		try {
			// merge returns the managed instance, which is what the caller must use.
			return em.contains(object) ? object : em.merge(object);
		} catch (RuntimeException e) {
			throw wrap(e);
		}
	}

	private void remove(Object object) throws PersistenceException {
		EntityManager em = wem();
		try {
			// A managed object is removed directly, a detached one with an ID is merged first, and
			// a new one with no stored row is skipped.
			if (em.contains(object)) {
				em.remove(object);
			} else if (!isNew(em, object)) {
				em.remove(em.merge(object));
			}
		} catch (RuntimeException e) {
			throw wrap(e);
		}
	}

	private static boolean isNew(EntityManager em, Object object) {
		Object id = em.getEntityManagerFactory().getPersistenceUnitUtil().getIdentifier(object);
		// A null identifier or a numeric 0 counts as not yet stored.
		return id == null || (id instanceof Number && ((Number) id).longValue() == 0L);
	}

	private void removeAll(Collection<?> objects) throws PersistenceException {
		for (Object object : objects) {
			remove(object);
		}
	}

	/** The list mappers of the starter (of all starters for <code>null</code>) matching the conditions. */
	private List<DiscListMapper> discListMappers(AbstractAthlete athlete, Object... conditions) throws PersistenceException {
		List<DiscListMapper> result = new ArrayList<DiscListMapper>();
		// A null athlete queries both mapper types unfiltered. An Athlete only queries athlete
		// mappers and a Team only team mappers; any other type queries both, matched against it.
		if (!(athlete instanceof Athlete)) {
			result.addAll(query(DiscListTeamMapper.class, false, withCondition(conditions, "team", athlete == null ? ANY : athlete)));
		}
		if (!(athlete instanceof Team)) {
			result.addAll(query(DiscListAthleteMapper.class, false, withCondition(conditions, "athlete", athlete == null ? ANY : athlete)));
		}
		return result;
	}

	private static Object[] withCondition(Object[] conditions, String attribute, Object value) {
		// Appends one attribute/value pair after the given conditions without changing the array
		// it was given.
		Object[] result = Arrays.copyOf(conditions, conditions.length + 2);
		result[conditions.length] = attribute;
		result[conditions.length + 1] = value;
		return result;
	}

	private static String performerAttribute(AbstractAthleteAssignment performer) {
		// null for anything that is not an athlete, team or bib; callers check this before using
		// mapperType.
		return performer instanceof Athlete ? "athlete" : performer instanceof Team ? "team" : performer instanceof Bib ? "bib" : null;
	}

	private static Class<? extends ResultMapper> mapperType(AbstractAthleteAssignment performer) {
		// Anything that is neither an athlete nor a team falls through to bib mappers.
		return performer instanceof Athlete ? ResultAthleteMapper.class
				: performer instanceof Team ? ResultTeamMapper.class : ResultBibMapper.class;
	}

	private static PersistenceException unknownAthlete(AbstractAthlete athlete) {
		return new PersistenceException(KnownExceptions.UNKNOWN_ABSTRACTATHLETE_P1,
				athlete == null ? "null" : athlete.getClass().getCanonicalName());
	}

	/**
	 * A failing getId yields null, which removeObject treats as "no UI infos".
	 */
	private static ID idOf(ApjDataBaseObject object) {
		try {
			return object.getId();
		} catch (RuntimeException e) {
			return null;
		}
	}

	/** Clears the generated ID of the object so that it is stored under a new one. */
	private static void resetId(Object object) throws PersistenceException {
		// Walks up from the concrete class to the first @Id field. A primitive field gets 0L, any
		// other null, which persist then treats as a new ID.
		for (Class<?> cls = object.getClass(); cls != null; cls = cls.getSuperclass()) {
			for (Field field : cls.getDeclaredFields()) {
				if (field.isAnnotationPresent(Id.class)) {
					setField(object, field, field.getType().isPrimitive() ? (Object) 0L : null);
					return;
				}
			}
		}
	}

	private static void setField(Object object, String name, Object value) throws PersistenceException {
		// Looks for the field in the class and then in each superclass; not finding it ends in
		// PersistenceException UNKNOWN naming class and field.
		for (Class<?> cls = object.getClass(); cls != null; cls = cls.getSuperclass()) {
			try {
				setField(object, cls.getDeclaredField(name), value);
				return;
			} catch (NoSuchFieldException e) {
				// look in the super class
			}
		}
		throw new PersistenceException(KnownExceptions.UNKNOWN, object.getClass().getName() + "." + name);
	}

	private static void setField(Object object, Field field, Object value) throws PersistenceException {
		try {
			field.setAccessible(true);
			field.set(object, value);
		} catch (ReflectiveOperationException | RuntimeException e) {
			throw wrap(e);
		}
	}

	private static Team emptyTeam() {
		Team team = new Team();
		try {
			// setName declares PersistenceException, which is wrapped so it can fail the static
			// initializer.
			team.setName("-");
		} catch (PersistenceException e) {
			throw new IllegalStateException(e);
		}
		return team;
	}

	private static <T> T newInstance(Class<T> type) {
		try {
			// setAccessible lets it use non-public no-argument constructors.
			Constructor<T> constructor = type.getDeclaredConstructor();
			constructor.setAccessible(true);
			return constructor.newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot create " + type.getName(), e);
		}
	}

	private static PersistenceException wrap(Throwable e) {
		// String.valueOf turns a null message into "null"; the original exception is kept as
		// cause.
		PersistenceException result = new PersistenceException(KnownExceptions.UNKNOWN, String.valueOf(e.getMessage()));
		result.initCause(e);
		return result;
	}
}
