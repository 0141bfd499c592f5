module.exports = function (grunt) {
  grunt.registerTask('default', function () {
    grunt.log.writeln('Grunt default task ran');
  });
  grunt.registerTask('hello', function () {
    grunt.log.writeln('Hello, ' + grunt.option('name'));
  });
};
