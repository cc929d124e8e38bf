/*
 * Three list kinds, named for run, high jump and technical lists.
 */
package de.daltalix.documents;

public enum ListType {
	RUN,
	HIGHJUMP,
	TECHNICAL
}
